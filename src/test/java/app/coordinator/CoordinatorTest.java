/*
 * Tests pieces around the coordinator layout: layout params read from an attribute set, the
 * pre-draw listener in its two uses, the parcelled saved state, and ViewComparator's modes. Views
 * and attribute sets are built directly, without inflating layouts. The pre-draw listener either
 * reports a tracker's target size once and unregisters, or tells dependent children of a
 * CoordinatorLayout that their dependency changed. RecordingBehavior is named in the
 * layout_behavior attribute, and the test relies on it being created from that name.
 */
package app.coordinator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.R;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import prefetch.PrefetchTask;
import request.SizeRequest;
import target.SizeTracker;

@RunWith(RobolectricTestRunner.class)
public class CoordinatorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Records the params that attachTo received and the keyline at that moment, so the test can
     * tell whether attributes were read before attaching.
     */
    public static class RecordingBehavior extends CoordinatorBehavior {
        CoordinatorLayoutParams attachedTo;
        int keylineWhenAttached;

        public RecordingBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void attachTo(CoordinatorLayoutParams params) {
            attachedTo = params;
            // Copying the keyline here, not reading it later, captures its value at attach time.
            keylineWhenAttached = params.keyline;
        }
    }

    @Test
    public void paramsReadTheChildAttributesAndCreateItsBehaviourByName() {
        // The behaviour is named by its binary nested-class name, with $ between the outer and
        // inner class.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "10dp")
                .addAttribute(android.R.attr.layout_height, "wrap_content")
                .addAttribute(android.R.attr.layout_gravity, "end")
                .addAttribute(R.attr.layout_keyline, "2")
                .addAttribute(R.attr.layout_insetEdge, "top")
                .addAttribute(R.attr.layout_dodgeInsetEdges, "bottom")
                .addAttribute(R.attr.layout_behavior, "CoordinatorTest$RecordingBehavior")
                .build();

        CoordinatorLayoutParams params = new CoordinatorLayoutParams(context, attrs);

        assertEquals(Gravity.END, params.gravity);
        assertEquals(2, params.keyline);
        assertEquals(Gravity.TOP, params.insetEdge);
        assertEquals(Gravity.BOTTOM, params.dodgeInsetEdges);
        // No anchor attribute is given, so anchorId stays -1.
        assertEquals(-1, params.anchorId);
        RecordingBehavior behavior = (RecordingBehavior) params.behavior;
        assertSame(params, behavior.attachedTo);
        // A keyline of 2 when attachTo ran shows the attributes were read before the behaviour was
        // attached.
        assertEquals(2, behavior.keylineWhenAttached);
        // Params made without attributes also default to a keyline of -1.
        assertEquals(-1, new CoordinatorLayoutParams().keyline);
    }

    @Test
    public void preDrawReportsTheTargetSizeOnceItIsKnown() {
        View view = new View(context);
        SizeTracker tracker = new SizeTracker(view);
        List<Integer> sizes = new ArrayList<>();
        // The request appends width and then height, so sizes lists each report as a pair in
        // order.
        SizeRequest request = (width, height) -> sizes.addAll(Arrays.asList(width, height));
        tracker.callbacks.add(request);
        PreDrawListener listener = new PreDrawListener(tracker);
        // The tracker is given its listener so the report can clear it, which the final null check
        // confirms.
        tracker.preDrawListener = listener;
        view.getViewTreeObserver().addOnPreDrawListener(listener);

        // With no layout params and no layout yet the target size is 0, so nothing is reported and
        // the callback stays queued.
        view.getViewTreeObserver().dispatchOnPreDraw();
        assertTrue(sizes.isEmpty());

        // A size of 120 x 80 with 10 px of padding on the left and right gives a target of 100 x
        // 80.
        view.setLayoutParams(new ViewGroup.LayoutParams(120, 80));
        view.setPadding(10, 0, 10, 0);
        view.getViewTreeObserver().dispatchOnPreDraw();
        // The second pre-draw adds nothing, because the first report emptied the callbacks, so
        // sizes holds a single pair.
        view.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(Arrays.asList(100, 80), sizes);
        assertTrue(tracker.callbacks.isEmpty());
        assertNull(tracker.preDrawListener);
    }

    @Test
    public void preDrawTellsDependentChildrenOfTheCoordinatorLayout() {
        CoordinatorLayout layout = new CoordinatorLayout(context);
        View anchor = new View(context);
        View dependent = new View(context);
        List<View> changed = new ArrayList<>();
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(10, 10);
        // Only dependent has a behaviour, and it depends on anchor alone, so exactly one change
        // callback with anchor is expected.
        params.setBehavior(new CoordinatorLayout.Behavior<View>() {
            @Override
            public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
                return dependency == anchor;
            }

            @Override
            public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
                changed.add(dependency);
                return false;
            }
        });
        layout.addView(anchor, new CoordinatorLayout.LayoutParams(10, 10));
        layout.addView(dependent, params);
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));

        // Returning true lets the drawing pass go ahead; dependent's behaviour was told once, with
        // anchor as the changed view.
        assertTrue(new PreDrawListener(layout).onPreDraw());
        assertEquals(Collections.singletonList(anchor), changed);
    }

    @Test
    public void savedStateParcelsEachChildStateWithTheSuperState() {
        // Both states are Bundles, which are Parcelable, so they survive the round trip and can be
        // read back by key.
        Bundle superState = new Bundle();
        superState.putString("root", "r");
        Bundle child = new Bundle();
        child.putInt("scroll", 42);
        SavedState state = new SavedState(superState);
        state.childStates = new SparseArray();
        state.childStates.put(7, child);

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so the parcel is rewound to 0 before reading.
        parcel.setDataPosition(0);
        SavedState restored = SavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("r", ((Bundle) restored.superState).getString("root"));
        assertEquals(1, restored.childStates.size());
        // Child states keep their ids, so key 7 still maps to the bundle with scroll 42.
        assertEquals(42, ((Bundle) restored.childStates.get(7)).getInt("scroll"));
    }

    @Test
    public void comparatorOrdersPrefetchTasksByUrgency() {
        RecyclerView list = new RecyclerView(context);
        PrefetchTask idle = task(null, false, 0, 0);
        PrefetchTask near = task(list, false, 5, 10);
        PrefetchTask fast = task(list, false, 9, 50);
        PrefetchTask now = task(list, true, 1, 99);
        PrefetchTask nearer = task(list, false, 5, 3);
        List<PrefetchTask> tasks = new ArrayList<>(Arrays.asList(idle, near, fast, now, nearer));
        // Mode 1 puts the immediate task first, then sorts by higher velocity and then by shorter
        // distance: fast (9, 50) beats nearer (5, 3) on velocity, nearer beats near (5, 10) on
        // distance, and idle, with no list and zero velocity, ends last.
        tasks.sort(new ViewComparator(1));
        assertEquals(Arrays.asList(now, fast, nearer, near, idle), tasks);
    }

    @Test
    public void comparatorOrdersViewsByElevationOrByTop() {
        View low = new View(context);
        View high = new View(context);
        low.setElevation(1f);
        high.setElevation(4f);
        low.setTop(30);
        high.setTop(60);
        List<View> views = new ArrayList<>(Arrays.asList(low, high));
        // Mode 0 puts high (elevation 4, top 60) before low (elevation 1, top 30); mode 2 gives
        // the opposite order, low then high.
        views.sort(new ViewComparator(0));
        assertEquals(Arrays.asList(high, low), views);
        views.sort(new ViewComparator(2));
        assertEquals(Arrays.asList(low, high), views);
    }

    /**
     * Builds a task from the given list, immediate flag, velocity and distance, leaving every
     * other field at its default.
     */
    private static PrefetchTask task(RecyclerView list, boolean immediate, int velocity, int distance) {
        PrefetchTask task = new PrefetchTask();
        task.recyclerView = list;
        task.immediate = immediate;
        task.velocity = velocity;
        task.distance = distance;
        return task;
    }
}
