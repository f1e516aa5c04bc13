/*
 * Starts scene transitions on view roots and tracks which transitions run on each root.
 * transitionTo pauses the transitions already running on a root and captures start values with a
 * clone of the requested transition. It then exits the root's current scene and leaves the rest to
 * a ScenePreDrawListener on the next frame. PENDING_SCENES and the per-thread running map are
 * shared with that listener, which removes the root from the pending list and adds the transition
 * to the map.
 */
package app.transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import util.Helpers;

public abstract class TransitionManager {
    /**
     * Used when transitionTo receives a null transition; it is cloned before use like any other
     * transition.
     */
    public static final AutoTransition DEFAULT_TRANSITION = new AutoTransition();
    /**
     * Each thread gets its own map, held weakly; once nothing else references it, the map can be
     * collected and getRunningTransitions builds a new empty one.
     */
    public static final ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> RUNNING_TRANSITIONS = new ThreadLocal<>();
    /**
     * Holds roots between transitionTo and their pre-draw or detach; while a root is listed,
     * further transitionTo calls for it are ignored.
     */
    public static final ArrayList<ViewGroup> PENDING_SCENES = new ArrayList<>();

    public static void transitionTo(ViewGroup sceneRoot, Transition transition) {
        ArrayList<ViewGroup> pendingScenes = PENDING_SCENES;
        // A root that is already pending or not yet laid out is skipped entirely, with no capture
        // and no listener.
        if (!pendingScenes.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            pendingScenes.add(sceneRoot);
            if (transition == null) {
                transition = DEFAULT_TRANSITION;
            }
            Transition clone = transition.clone();
            ArrayList<Transition> running = getRunningTransitions().getOrDefault(sceneRoot, null);
            // Transitions already running here are paused while this one captures. The pre-draw
            // listener resumes them when the new one starts.
            if (running != null && running.size() > 0) {
                Iterator<Transition> it = running.iterator();
                while (it.hasNext()) {
                    it.next().pause(sceneRoot);
                }
            }
            if (clone != null) {
                clone.captureValues(sceneRoot, true);
            }
            // The scene stored under transition_current_scene is passed to Helpers.exitScene and
            // the tag is then cleared. This comes after the capture, so start values reflect the
            // old scene.
            Helpers.exitScene(sceneRoot.getTag(R.id.transition_current_scene));
            sceneRoot.setTag(R.id.transition_current_scene, null);
            if (clone != null) {
                ScenePreDrawListener scenePreDrawListener = new ScenePreDrawListener(sceneRoot, clone);
                // One instance serves both callbacks, and whichever fires first removes both.
                sceneRoot.addOnAttachStateChangeListener(scenePreDrawListener);
                sceneRoot.getViewTreeObserver().addOnPreDrawListener(scenePreDrawListener);
            }
        }
    }

    public static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        ArrayMap<ViewGroup, ArrayList<Transition>> existing;
        ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> holder = RUNNING_TRANSITIONS;
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> reference = holder.get();
        if (reference != null && (existing = reference.get()) != null) {
            return existing;
        }
        ArrayMap<ViewGroup, ArrayList<Transition>> newMap = new ArrayMap<>();
        holder.set(new WeakReference<>(newMap));
        return newMap;
    }
}
