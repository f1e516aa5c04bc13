/*
 * Base transition engine. captureValues runs with start true before a scene change and false after
 * it, recording a TransitionValues for every view under the root plus lookups by id and transition
 * name. Once startValuesList and endValuesList hold the paired values, playTransition asks
 * createAnimator for each pair and registers every animator in a per-thread map. runAnimators then
 * starts those still registered, and a counter driven by start and end turns their lifetimes into
 * one START and one END event for the listeners.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

import valuemaps.TransitionValuesMaps;

/**
 * Animates views from the values captured before a scene change to those captured after it. A
 * subclass says which properties it records (captureProperties) and how one view animates between
 * two sets of them (createAnimator); this base records and matches them and runs the animators.
 */
public class Transition implements Cloneable {
    /**
     * One map per thread, created on first use and shared by every Transition on that thread; an
     * animator removed from it before runAnimators is never started.
     */
    private static final ThreadLocal<ArrayMap<Animator, TransitionInfo>> RUNNING_ANIMATORS = new ThreadLocal<>();

    /** The order in which views are paired: 1 by instance, 2 by transition name, 3 by id, 4 by item id. */
    public int[] matchOrder = {2, 1, 3, 4};
    public TransitionValuesMaps startValues = new TransitionValuesMaps();
    public TransitionValuesMaps endValues = new TransitionValuesMaps();
    /** The paired start and end values of the views to animate (one side is null for a view only in one scene). */
    public ArrayList startValuesList;
    public ArrayList endValuesList;
    /** True once the last animator has ended. */
    public boolean ended;
    private ArrayList<TransitionListenerAdapter> listeners = new ArrayList<>();
    /**
     * Filled by playTransition and emptied by runAnimators, whether or not each animator started.
     */
    private ArrayList<Animator> animators = new ArrayList<>();
    /**
     * Animators that have started and not yet ended; pause, resume and hasAnimators act only on
     * these.
     */
    private ArrayList<Animator> currentAnimators = new ArrayList<>();
    /**
     * Counts start calls not yet matched by end: START fires when it goes from 0 to 1, and END
     * when it goes from 1 to 0.
     */
    private int numInstances;

    /** Records in values.values the properties of values.view that this transition animates. */
    protected void captureProperties(TransitionValues values) {
    }

    /** An animator taking one view from start to end (either may be null), or null for none. */
    protected Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
        // The base creates nothing, so a plain Transition animates no view.
        return null;
    }

    /** Records the values of sceneRoot and every view under it, as the start or the end values. */
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        // Clears first so values from an earlier capture never mix with this one.
        clearValues(start);
        captureHierarchy(sceneRoot, start ? startValues : endValues);
    }

    private void captureHierarchy(View view, TransitionValuesMaps maps) {
        // Captured depth first, parent before children; each view gets its own TransitionValues
        // even without an id or name.
        TransitionValues values = new TransitionValues(view);
        captureProperties(values);
        maps.viewValues.put(view, values);
        int id = view.getId();
        if (id != View.NO_ID) {
            // A repeated id or name pairs nothing: it is kept with no view.
            maps.idValues.put(id, maps.idValues.indexOfKey(id) >= 0 ? null : view);
        }
        String name = view.getTransitionName();
        if (name != null) {
            maps.nameValues.put(name, maps.nameValues.containsKey(name) ? null : view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                captureHierarchy(group.getChildAt(i), maps);
            }
        }
    }

    /** Drops the captured start or end values. */
    public void clearValues(boolean start) {
        TransitionValuesMaps maps = start ? startValues : endValues;
        maps.viewValues.clear();
        maps.idValues.clear();
        maps.itemIdValues.clear();
        maps.nameValues.clear();
    }

    /** Whether this transition animates view; it is not limited to some views, so every view is. */
    public boolean isValidTarget(View view) {
        return true;
    }

    /** The animators running on this thread, with what each animates. */
    public static ArrayMap<Animator, TransitionInfo> getRunningAnimators() {
        ArrayMap<Animator, TransitionInfo> running = RUNNING_ANIMATORS.get();
        if (running == null) {
            running = new ArrayMap<>();
            RUNNING_ANIMATORS.set(running);
        }
        return running;
    }

    /** The values captured for view at the start or the end. */
    public TransitionValues getTransitionValues(View view, boolean start) {
        return (start ? startValues : endValues).viewValues.get(view);
    }

    /** The values paired with view's values: its end values when viewInStart, else its start values. */
    public TransitionValues getMatchedTransitionValues(View view, boolean viewInStart) {
        // The two lists are parallel: index i of startValuesList pairs with index i of
        // endValuesList.
        ArrayList lookIn = viewInStart ? startValuesList : endValuesList;
        if (lookIn == null) {
            return null;
        }
        for (int i = 0; i < lookIn.size(); i++) {
            TransitionValues values = (TransitionValues) lookIn.get(i);
            // A null entry ends the search with null, and entries after it are not examined.
            if (values == null) {
                return null;
            }
            if (values.view == view) {
                // Returns the entry at the same index in the other list, which may itself be null.
                return (TransitionValues) (viewInStart ? endValuesList : startValuesList).get(i);
            }
        }
        return null;
    }

    /** Whether a view with these start and end values needs animating: some value changed. */
    public boolean isTransitionRequired(TransitionValues start, TransitionValues end) {
        // Compares the two maps with equals, so each stored property needs value-based equality
        // (Rect and Integer have it); either side being null gives false.
        return start != null && end != null && !start.values.equals(end.values);
    }

    /** The outermost transition this one is part of: itself. */
    public Transition getRootTransition() {
        return this;
    }

    /** Creates the animators of the paired values (views whose values did not change get none). */
    public void playTransition(ViewGroup sceneRoot, TransitionValuesMaps startMaps, TransitionValuesMaps endMaps, ArrayList startList, ArrayList endList) {
        ArrayMap<Animator, TransitionInfo> running = getRunningAnimators();
        // startList and endList must be the same length, with index i holding one pair.
        for (int i = 0; i < startList.size(); i++) {
            TransitionValues start = (TransitionValues) startList.get(i);
            TransitionValues end = (TransitionValues) endList.get(i);
            // A view present on one side only always gets a createAnimator call; a view on both
            // sides gets one only when a value changed.
            if (start == null || end == null || isTransitionRequired(start, end)) {
                Animator animator = createAnimator(sceneRoot, start, end);
                if (animator != null) {
                    // Keyed on the end view when there is one, otherwise on the view that
                    // disappears.
                    View view = end != null ? end.view : start.view;
                    running.put(animator, new TransitionInfo(view, sceneRoot.getWindowId(), end, this));
                    animators.add(animator);
                }
            }
        }
    }

    /** Starts the created animators that no later transition cancelled; ends when the last one ends. */
    public void runAnimators() {
        // This outer start/end pair gives listeners START even when there are no animators, and
        // keeps END from firing while animators are still being started. With two animators the
        // count goes 1, 2, 3, drops to 2 after the loop, and reaches 0, firing END, when the
        // second animator ends.
        start();
        final ArrayMap<Animator, TransitionInfo> running = getRunningAnimators();
        for (Animator animator : animators) {
            // Animators removed from the thread map in the meantime are skipped without being
            // started.
            if (running.containsKey(animator)) {
                start();
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        currentAnimators.add(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Unregisters the animator, forgets it as current, detaches this listener
                        // so that a restarted animator is not counted twice, and then counts one
                        // part done.
                        running.remove(animation);
                        currentAnimators.remove(animation);
                        animation.removeListener(this);
                        end();
                    }
                });
                animator.start();
            }
        }
        // Cleared even of skipped animators, so a second runAnimators call starts nothing new.
        animators.clear();
        end();
    }

    /** Whether an animator of this transition is running. */
    public boolean hasAnimators() {
        return !currentAnimators.isEmpty();
    }

    /** Pauses this transition's running animators (while another transition captures sceneRoot). */
    public void pause(ViewGroup sceneRoot) {
        for (Animator animator : currentAnimators) {
            animator.pause();
        }
    }

    public void resume(ViewGroup sceneRoot) {
        for (Animator animator : currentAnimators) {
            animator.resume();
        }
    }

    /** Counts one more running part; the first tells the listeners the transition started. */
    public void start() {
        // A transition that already ended can start again, which sets ended back to false.
        if (numInstances == 0) {
            ended = false;
            notifyListeners(this, TransitionEvent.START);
        }
        numInstances++;
    }

    /** Counts one part done; after the last the listeners hear that the transition ended. */
    public void end() {
        // Each call must pair with an earlier start; an unmatched call makes the count negative.
        numInstances--;
        if (numInstances == 0) {
            ended = true;
            notifyListeners(this, TransitionEvent.END);
        }
    }

    public void addListener(TransitionListenerAdapter listener) {
        listeners.add(listener);
    }

    public void removeListener(TransitionListenerAdapter listener) {
        listeners.remove(listener);
    }

    /** Tells each listener of this transition about event on transition. */
    public void notifyListeners(Transition transition, TransitionEvent event) {
        // Iterates a copy so a listener may remove itself during the callback, as
        // SceneTransitionListener does, without a ConcurrentModificationException.
        for (TransitionListenerAdapter listener : new ArrayList<>(listeners)) {
            if (event == TransitionEvent.START) {
                listener.onTransitionStart(transition);
            } else if (event == TransitionEvent.END) {
                listener.onTransitionEnd(transition);
            } else {
                // Any event other than START and END, which means CANCEL, goes to
                // onTransitionCancel.
                listener.onTransitionCancel(transition);
            }
        }
    }

    /** A copy with the same settings and listeners and nothing captured or running. */
    @Override
    public Transition clone() {
        try {
            // super.clone copies fields shallowly; the lines below give the copy its own state,
            // but matchOrder remains the same array as the original's.
            Transition clone = (Transition) super.clone();
            clone.startValues = new TransitionValuesMaps();
            clone.endValues = new TransitionValuesMaps();
            clone.startValuesList = null;
            clone.endValuesList = null;
            // Same listeners, but in a separate list, so adding a listener to one transition does
            // not add it to the other.
            clone.listeners = new ArrayList<>(listeners);
            clone.animators = new ArrayList<>();
            clone.currentAnimators = new ArrayList<>();
            clone.numInstances = 0;
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
