/*
 * Finishes a scene transition queued by TransitionManager.transitionTo. One instance is registered
 * on the scene root as both a pre-draw and an attach-state listener, and whichever callback fires
 * first removes both and takes the root out of PENDING_SCENES. On pre-draw it adds the transition
 * to the running map, captures values from the new layout, and pairs start and end values in the
 * order set by matchOrder. It then cancels same-window animators whose values change, and plays
 * and runs the transition. On detach it resumes paused transitions and drops the captured values.
 */
package app.transition;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.Iterator;

import valuemaps.TransitionValuesMaps;

/**
 * Defers a scene transition to the first pre-draw after the scene root changes, so values are
 * captured again from the new layout. If the root detaches before that frame, the transition is
 * dropped instead of played.
 */
public final class ScenePreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * Root compared before and after the change; it is the key in the running-transitions map and
     * in PENDING_SCENES.
     */
    public final ViewGroup sceneRoot;
    /**
     * Clone made by transitionTo, already holding the values captured before the old scene was
     * exited.
     */
    public final Transition transition;

    public ScenePreDrawListener(ViewGroup sceneRoot, Transition transition) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
    }

    /**
     * Attaching needs no work; only a detach before the pre-draw changes the outcome.
     */
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    /**
     * Detaching before the pre-draw means the new scene is never drawn. Both listeners are
     * removed, and the root is taken off the pending list so a later transitionTo can queue it
     * again. Transitions running on the root are resumed and this one's values are dropped.
     */
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        ViewGroup sceneRoot = this.sceneRoot;
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        TransitionManager.PENDING_SCENES.remove(sceneRoot);
        ArrayList<Transition> running = TransitionManager.getRunningTransitions().getOrDefault(sceneRoot, null);
        if (running != null && running.size() > 0) {
            Iterator<Transition> it = running.iterator();
            while (it.hasNext()) {
                it.next().resume(sceneRoot);
            }
        }
        this.transition.clearValues(true);
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        ViewGroup sceneRoot = this.sceneRoot;
        // Both listeners are removed first, so this work runs once per transitionTo even if the
        // root later detaches or draws again.
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        ArrayList<ViewGroup> pendingScenes = TransitionManager.PENDING_SCENES;
        // Returning true lets the frame draw. If the root is no longer pending, for example
        // because a detach already handled it, the transition is not started.
        if (!pendingScenes.remove(sceneRoot)) {
            return true;
        }
        ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions = TransitionManager.getRunningTransitions();
        ArrayList<Transition> currentTransitions = runningTransitions.getOrDefault(sceneRoot, null);
        // The copy is taken before this transition is added, so only the earlier transitions are
        // resumed below.
        ArrayList<Transition> previousTransitions = null;
        if (currentTransitions == null) {
            currentTransitions = new ArrayList<>();
            // The new list is stored in the map, so later calls for the same root find this
            // transition there.
            runningTransitions.put(sceneRoot, currentTransitions);
        } else if (currentTransitions.size() > 0) {
            previousTransitions = new ArrayList<>(currentTransitions);
        }
        Transition transition = this.transition;
        currentTransitions.add(transition);
        transition.addListener(new SceneTransitionListener(0, this, runningTransitions));
        // Counterpart of captureValues(sceneRoot, true) in transitionTo: that call ran before the
        // old scene was exited, and this one runs on the new layout. Earlier transitions are
        // resumed only after this capture.
        transition.captureValues(sceneRoot, false);
        if (previousTransitions != null) {
            Iterator<Transition> it = previousTransitions.iterator();
            while (it.hasNext()) {
                it.next().resume(sceneRoot);
            }
        }
        // startValuesList and endValuesList are parallel: entry i of one pairs with entry i of the
        // other, and a null marks a side with no match.
        transition.startValuesList = new ArrayList();
        transition.endValuesList = new ArrayList();
        TransitionValuesMaps startMaps = transition.startValues;
        TransitionValuesMaps endMaps = transition.endValues;
        // These are working copies. Each pass removes the entries it pairs, so a view paired by an
        // earlier matchOrder entry is skipped by later passes, and whatever is left at the end is
        // unmatched. The transition's own maps stay intact.
        ArrayMap startViewValues = new ArrayMap(startMaps.viewValues);
        ArrayMap endViewValues = new ArrayMap(endMaps.viewValues);
        int matchIndex = 0;
        while (true) {
            int[] matchOrder = transition.matchOrder;
            if (matchIndex < matchOrder.length) {
                int match = matchOrder[matchIndex];
                if (match == 1) {
                    // match by view instance
                    int index = startViewValues.size();
                    // The loop walks backward because removeAt shifts later entries, and going
                    // from the end keeps the indexes still to visit valid.
                    while (true) {
                        index--;
                        if (index >= 0) {
                            View view = (View) startViewValues.keyAt(index);
                            if (view != null && transition.isValidTarget(view)) {
                                TransitionValues endValue = (TransitionValues) endViewValues.remove(view);
                                if (endValue != null && transition.isValidTarget(endValue.view)) {
                                    TransitionValues startValue = (TransitionValues) startViewValues.removeAt(index);
                                    transition.startValuesList.add(startValue);
                                    transition.endValuesList.add(endValue);
                                }
                            }
                        } else {
                            break;
                        }
                    }
                } else if (match != 2) {
                    // matchOrder entries other than 1 to 4 pair nothing, but matchIndex still
                    // moves past them.
                    if (match != 3) {
                        if (match == 4) {
                            // match by item id
                            LongSparseArray startItemIds = startMaps.itemIdValues;
                            LongSparseArray endItemIds = endMaps.itemIdValues;
                            int itemCount = startItemIds.size();
                            for (int j = 0; j < itemCount; j++) {
                                View startView = (View) startItemIds.valueAt(j);
                                if (startView != null && transition.isValidTarget(startView)) {
                                    // An item id present only at the start returns the null
                                    // default and leaves that view for the unmatched step.
                                    View endView = (View) endItemIds.get(startItemIds.keyAt(j), null);
                                    if (endView != null && transition.isValidTarget(endView)) {
                                        // A pair is taken only while both views still have entries
                                        // in the working copies, so views paired by an earlier
                                        // pass are not paired twice.
                                        TransitionValues startValue = (TransitionValues) startViewValues.getOrDefault(startView, null);
                                        TransitionValues endValue = (TransitionValues) endViewValues.getOrDefault(endView, null);
                                        if (startValue != null && endValue != null) {
                                            transition.startValuesList.add(startValue);
                                            transition.endValuesList.add(endValue);
                                            startViewValues.remove(startView);
                                            endViewValues.remove(endView);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // match by view id
                        SparseArray startIds = startMaps.idValues;
                        SparseArray endIds = endMaps.idValues;
                        int idCount = startIds.size();
                        for (int j = 0; j < idCount; j++) {
                            View startView = (View) startIds.valueAt(j);
                            if (startView != null && transition.isValidTarget(startView)) {
                                // SparseArray.get gives null for a view id missing at the end, so
                                // that start view is skipped.
                                View endView = (View) endIds.get(startIds.keyAt(j));
                                if (endView != null && transition.isValidTarget(endView)) {
                                    TransitionValues startValue = (TransitionValues) startViewValues.getOrDefault(startView, null);
                                    TransitionValues endValue = (TransitionValues) endViewValues.getOrDefault(endView, null);
                                    if (startValue != null && endValue != null) {
                                        transition.startValuesList.add(startValue);
                                        transition.endValuesList.add(endValue);
                                        startViewValues.remove(startView);
                                        endViewValues.remove(endView);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // match by transition name
                    SimpleArrayMap startNames = startMaps.nameValues;
                    SimpleArrayMap endNames = endMaps.nameValues;
                    int nameCount = startNames.size();
                    for (int j = 0; j < nameCount; j++) {
                        View startView = (View) startNames.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            // End views are looked up by the same transition name; pairing then
                            // follows the same rules as the id and item id passes.
                            View endView = (View) endNames.getOrDefault(startNames.keyAt(j), null);
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues startValue = (TransitionValues) startViewValues.getOrDefault(startView, null);
                                TransitionValues endValue = (TransitionValues) endViewValues.getOrDefault(endView, null);
                                if (startValue != null && endValue != null) {
                                    transition.startValuesList.add(startValue);
                                    transition.endValuesList.add(endValue);
                                    startViewValues.remove(startView);
                                    endViewValues.remove(endView);
                                }
                            }
                        }
                    }
                }
                // Example: with matchOrder {2, 3, 1}, views with a transition name are paired by
                // name first, then the rest by id, then any still left by instance.
                matchIndex++;
            } else {
                // unmatched values only have a start or an end
                for (int j = 0; j < startViewValues.size(); j++) {
                    TransitionValues startValue = (TransitionValues) startViewValues.valueAt(j);
                    if (transition.isValidTarget(startValue.view)) {
                        transition.startValuesList.add(startValue);
                        transition.endValuesList.add(null);
                    }
                }
                for (int j = 0; j < endViewValues.size(); j++) {
                    TransitionValues endValue = (TransitionValues) endViewValues.valueAt(j);
                    if (transition.isValidTarget(endValue.view)) {
                        transition.endValuesList.add(endValue);
                        transition.startValuesList.add(null);
                    }
                }
                // Running animators are checked from the last index down because remove shrinks
                // the map as the loop goes.
                SimpleArrayMap runningAnimators = Transition.getRunningAnimators();
                int animatorCount = runningAnimators.size();
                WindowId windowId = sceneRoot.getWindowId();
                for (int j = animatorCount - 1; j >= 0; j--) {
                    Animator animator = (Animator) runningAnimators.keyAt(j);
                    if (animator != null) {
                        TransitionInfo info = (TransitionInfo) runningAnimators.getOrDefault(animator, null);
                        if (info != null) {
                            View view = info.view;
                            // Only animators for views in the same window as the scene root are
                            // considered.
                            if (view != null && windowId.equals(info.windowId)) {
                                TransitionValues transitionValues = transition.getTransitionValues(view, true);
                                TransitionValues matchedTransitionValues = transition.getMatchedTransitionValues(view, true);
                                // When both lookups return null, the end value recorded for the
                                // view is used, so the view can still be compared with the running
                                // animator's values.
                                if (transitionValues == null && matchedTransitionValues == null) {
                                    matchedTransitionValues = transition.endValues.viewValues.getOrDefault(view, null);
                                }
                                Transition runningTransition = info.transition;
                                // If the older transition reports that the new values require a
                                // transition, its animator is cancelled when running or started,
                                // or else removed from the map before it starts.
                                if ((transitionValues != null || matchedTransitionValues != null) && runningTransition.isTransitionRequired(info.values, matchedTransitionValues)) {
                                    runningTransition.getRootTransition();
                                    if (animator.isRunning() || animator.isStarted()) {
                                        animator.cancel();
                                    } else {
                                        runningAnimators.remove(animator);
                                    }
                                }
                            }
                        }
                    }
                }
                // playTransition gets both value maps and both paired lists, and runAnimators
                // follows it; returning true lets this frame draw.
                transition.playTransition(sceneRoot, transition.startValues, transition.endValues, transition.startValuesList, transition.endValuesList);
                transition.runAnimators();
                return true;
            }
        }
    }
}
