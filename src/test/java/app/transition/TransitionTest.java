/*
 * Exercises the transition classes under Robolectric with real views and the main looper. The
 * pattern is to call TransitionManager.transitionTo on a laid-out root, change a child's size
 * before idling, and then check that the change animated through an intermediate value. Listeners
 * must hear start then end, and the static bookkeeping (running animators, running transitions per
 * root, PENDING_SCENES) must drain afterwards. Other tests queue a second transition
 * mid-animation, and drive TransitionSet directly through TransitionSetListener to check when the
 * set reports start, end and cancel. Recorder turns callbacks into an ordered list of names for
 * these assertions.
 */
package app.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransitionTest {

    /**
     * Records callbacks in arrival order, so a duplicate or missing event shows up as a different
     * list.
     */
    static final class Recorder extends TransitionListenerAdapter {
        final List<String> events = new ArrayList<>();

        @Override public void onTransitionStart(Transition transition) { events.add("start"); }
        @Override public void onTransitionEnd(Transition transition) { events.add("end"); }
        @Override public void onTransitionCancel(Transition transition) { events.add("cancel"); }
    }

    @Test
    public void transitionToAnimatesTheChangeMadeBeforeTheNextFrame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View box = new View(activity);
        root.addView(box, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        // Idle first so the 100x100 layout exists before transitionTo captures the start values;
        // otherwise there would be no start width to animate from.
        shadowOf(Looper.getMainLooper()).idle();
        Recorder recorder = new Recorder();
        AutoTransition transition = new AutoTransition();
        transition.addListener(recorder);
        List<Integer> widths = new ArrayList<>();
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition running) {
                // The animators exist only once the transition starts, so update listeners are
                // attached here to sample the box width on every animation frame.
                for (Animator animator : Transition.getRunningAnimators().keySet()) {
                    ((ValueAnimator) animator).addUpdateListener(update -> widths.add(box.getWidth()));
                }
            }
        });

        TransitionManager.transitionTo(root, transition);
        // The change is made after transitionTo and before the looper runs, which is the change
        // the pending transition is expected to capture as its end state.
        box.setLayoutParams(new FrameLayout.LayoutParams(200, 200));
        shadowOf(Looper.getMainLooper()).idle();

        // A sample strictly between 100 and 200 proves a frame was drawn mid-animation; the list
        // is the failure message.
        assertTrue(widths.toString(), widths.stream().anyMatch(width -> width > 100 && width < 200));
        assertEquals(200, box.getWidth());
        assertEquals(Arrays.asList("start", "end"), recorder.events);
        // These are static, so anything left here would leak into the next test.
        assertTrue(Transition.getRunningAnimators().isEmpty());
        assertTrue(TransitionManager.getRunningTransitions().get(root).isEmpty());
        assertTrue(TransitionManager.PENDING_SCENES.isEmpty());
    }

    @Test
    public void aTransitionQueuedWhileAnotherRunsLetsTheFirstFinishToo() {
        // The queued one runs, or its root leaves the window first; either way the first ends.
        assertEquals(Arrays.asList("start", "end"), queueDuringAnimation(false));
        // With the root detached mid-animation, the queued transition hears nothing, yet the
        // checks inside the helper still require the first to end.
        assertEquals(Collections.emptyList(), queueDuringAnimation(true));
    }

    /** Runs a box's transition, queues another view's change as it animates; the queued one's events. */
    private List<String> queueDuringAnimation(boolean detach) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View box = new View(activity);
        View other = new View(activity);
        root.addView(box, new FrameLayout.LayoutParams(100, 100));
        root.addView(other, new FrameLayout.LayoutParams(50, 50));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        AutoTransition next = new AutoTransition();
        next.addListener(second);
        // An array so the lambda can set it; update listeners fire on every frame and for every
        // animator, and the flag makes the queueing happen once.
        boolean[] queued = {false};
        AutoTransition transition = new AutoTransition();
        transition.addListener(first);
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition running) {
                for (Animator animator : Transition.getRunningAnimators().keySet()) {
                    ((ValueAnimator) animator).addUpdateListener(update -> {
                        // A width above 100 means the first transition is mid-run.
                        if (box.getWidth() > 100 && !queued[0]) {
                            queued[0] = true;
                            // Queue the second transition and then change the other view, the same
                            // order as the first transition uses.
                            TransitionManager.transitionTo(root, next);
                            other.setLayoutParams(new FrameLayout.LayoutParams(80, 80));
                            if (detach) {
                                // Replacing the content view takes root out of the window before
                                // the queued transition gets a frame.
                                activity.setContentView(new FrameLayout(activity));
                            }
                        }
                    });
                }
            }
        });

        TransitionManager.transitionTo(root, transition);
        box.setLayoutParams(new FrameLayout.LayoutParams(200, 200));
        shadowOf(Looper.getMainLooper()).idle();

        // Proves the queueing branch ran, so the checks below cover the mid-animation case.
        assertTrue(queued[0]);
        assertEquals(Arrays.asList("start", "end"), first.events);
        assertEquals(200, box.getWidth());
        assertTrue(TransitionManager.getRunningTransitions().get(root).isEmpty());
        assertTrue(TransitionManager.PENDING_SCENES.isEmpty());
        return second.events;
    }

    @Test
    public void setStartsWithItsFirstChildAndEndsAfterItsLast() {
        TransitionSet set = new TransitionSet();
        Recorder recorder = new Recorder();
        set.addListener(recorder);
        Transition first = new Transition();
        Transition second = new Transition();
        // The set is wired by hand: currentListeners is set to 2, the number of children still to
        // end, and each child gets a TransitionSetListener pointing at the set.
        set.transitions.addAll(Arrays.asList(first, second));
        set.currentListeners = 2;
        first.addListener(new TransitionSetListener(set, 1));
        second.addListener(new TransitionSetListener(set, 1));

        // Both children start, yet the recorder holds a single "start", so only the first child's
        // start reaches the set's listeners.
        first.start();
        second.start();
        // With one child still running the set must not end; the second end brings the count to
        // zero and fires "end".
        first.end();
        assertEquals(Arrays.asList("start"), recorder.events);
        second.end();
        assertEquals(Arrays.asList("start", "end"), recorder.events);
        assertTrue(set.ended);
        // After ending, started is cleared while ended stays set.
        assertFalse(set.started);
    }

    @Test
    public void cancelledLastChildCancelsThenEndsTheSet() {
        TransitionSet set = new TransitionSet();
        Recorder recorder = new Recorder();
        set.addListener(recorder);
        Transition child = new Transition();
        set.transitions.add(child);
        child.addListener(new TransitionSetListener(set, 0));

        // The cancel is sent straight through notifyListeners; the set is expected to drop the
        // child, fire cancel, and then end because no child remains.
        child.notifyListeners(child, TransitionEvent.CANCEL);

        assertTrue(set.transitions.isEmpty());
        assertEquals(Arrays.asList("cancel", "end"), recorder.events);
        assertTrue(set.ended);
    }
}
