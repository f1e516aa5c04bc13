/*
 * Holds child transitions in order and keeps its own running state in currentListeners and
 * started.
 */
package app.transition;

import java.util.ArrayList;

/** Transitions that run as one: the set starts with its first child and ends after its last. */
public class TransitionSet extends Transition {
    public final ArrayList<Transition> transitions = new ArrayList<>();
    /** The children that have not ended yet. */
    public int currentListeners;
    public boolean started;

    /** Whether an animator of any child is running. */
    @Override
    public boolean hasAnimators() {
        // Ignores the set's own animators and checks each child in turn, stopping at the first
        // that is running.
        for (Transition transition : transitions) {
            if (transition.hasAnimators()) {
                return true;
            }
        }
        return false;
    }
}
