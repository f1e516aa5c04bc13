/*
 * Base class with empty callbacks, so a listener overrides only the events it needs.
 */
package app.transition;

/** Hears a transition start, end or get cancelled; each does nothing unless overridden. */
public class TransitionListenerAdapter {
    public void onTransitionStart(Transition transition) {
    }

    public void onTransitionEnd(Transition transition) {
    }

    public void onTransitionCancel(Transition transition) {
    }
}
