/*
 * The three kinds of event notifyListeners dispatches; CANCEL is its catch-all branch.
 */
package app.transition;

/** What a transition tells its listeners. */
public enum TransitionEvent {
    START,
    END,
    CANCEL
}
