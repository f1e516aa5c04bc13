/*
 * Listener attached to the children of a TransitionSet, in one of two modes. Mode 1 turns child
 * starts and ends into the set's own start and end: the first child start starts the set, and the
 * end that brings the count to zero ends it. Mode 0 reacts only to a child being cancelled.
 */
package app.transition;

public final class TransitionSetListener extends TransitionListenerAdapter {
    public final int mode;
    public final TransitionSet transitionSet;

    public TransitionSetListener(TransitionSet transitionSet, int mode) {
        this.mode = mode;
        this.transitionSet = transitionSet;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (this.mode) {
            case 1:
                TransitionSet transitionSet = this.transitionSet;
                // currentListeners counts children still running, and each end lowers it by one.
                // With 3 children, the ends bring it to 2, 1, then 0, and only the third ends the
                // set and clears started.
                int remaining = transitionSet.currentListeners - 1;
                transitionSet.currentListeners = remaining;
                if (remaining == 0) {
                    transitionSet.started = false;
                    transitionSet.end();
                }
                // The listener removes itself from each child once that child ends, so a later run
                // of the same child does not count down again.
                transition.removeListener(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        switch (this.mode) {
            case 1:
                TransitionSet transitionSet = this.transitionSet;
                // started stops the set from being started once per child; only the first child
                // start calls start.
                if (!transitionSet.started) {
                    transitionSet.start();
                    this.transitionSet.started = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        switch (this.mode) {
            case 0:
                // The cancelled child is dropped from the set. Once no animators remain, listeners
                // get CANCEL and then END, with ended set in between.
                this.transitionSet.transitions.remove(transition);
                TransitionSet transitionSet = this.transitionSet;
                // While animators remain, a cancel only drops the child from the set.
                if (transitionSet.hasAnimators()) {
                    return;
                }
                transitionSet.notifyListeners(transitionSet, TransitionEvent.CANCEL);
                transitionSet.ended = true;
                transitionSet.notifyListeners(transitionSet, TransitionEvent.END);
                return;
            default:
                return;
        }
    }
}
