/*
 * Shares the runningTransitions map with its creator, keyed by scene root. onTransitionEnd uses
 * owner.sceneRoot as the key, so that root must still have a list in the map when the transition
 * ends.
 */
package app.transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

/**
 * Listeners of the scene transitions, picked by id. 0 (the only one used): when the transition
 * ScenePreDrawListener started ends, it leaves its root's running transitions.
 */
public final class SceneTransitionListener extends TransitionListenerAdapter {
    public final int id;
    public final ScenePreDrawListener owner;
    public final ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions;

    public SceneTransitionListener(int id, ScenePreDrawListener owner, ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions) {
        this.id = id;
        this.owner = owner;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // ArrayMap.get returns null for a missing root, so the list must exist until the end.
        runningTransitions.get(owner.sceneRoot).remove(transition);
        // Removing itself during notification is allowed because notifyListeners iterates over a
        // copy.
        transition.removeListener(this);
    }
}
