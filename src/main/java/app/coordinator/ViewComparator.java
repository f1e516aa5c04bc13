package app.coordinator;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.WeakHashMap;

import compat.ViewElevation;
import compat.ViewRegistry;

import prefetch.PrefetchTask;

/**
 * Mode selects the ordering: 0 and 2 use compareElevation, 1 prefetch tasks, 3 message time,
 * others natural order.
 */
public final class ViewComparator implements Comparator {
    public final int mode;

    public ViewComparator(int i) {
        this.mode = i;
    }

    /**
     * Mode 0 puts higher Z first; any other mode, including 2, sorts by ascending top, e.g. tops
     * 40 and 10 give 30, so the second view comes first.
     */
    public final int compareElevation(View view, View view2) {
        switch (this.mode) {
            case 0:
                WeakHashMap weakHashMap = ViewRegistry.viewMap;
                float elevation = ViewElevation.getZ(view);
                float otherElevation = ViewElevation.getZ(view2);
                if (elevation > otherElevation) {
                    return -1;
                }
                return elevation < otherElevation ? 1 : 0;
            default:
                return view.getTop() - view2.getTop();
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return compareElevation((View) obj, (View) obj2);
            case 1:
                // Tasks with a RecyclerView first, then immediate ones, then by velocity and distance
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask otherTask = (PrefetchTask) obj2;
                RecyclerView recyclerView = task.recyclerView;
                if ((recyclerView == null) != (otherTask.recyclerView == null)) {
                    return recyclerView == null ? 1 : -1;
                }
                boolean immediate = task.immediate;
                if (immediate != otherTask.immediate) {
                    return immediate ? -1 : 1;
                }
                // Operands are reversed here, so higher velocity sorts first, e.g. velocities 5
                // and 9 give 4, putting the 9 task ahead; smaller distance then sorts first.
                int velocityDiff = otherTask.velocity - task.velocity;
                if (velocityDiff != 0) {
                    return velocityDiff;
                }
                int distanceDiff = task.distance - otherTask.distance;
                if (distanceDiff != 0) {
                    return distanceDiff;
                }
                return 0;
            case 2:
                return compareElevation((View) obj, (View) obj2);
            case 3:
                Message message = (Message) obj;
                Message message2 = (Message) obj2;
                Long when = message.getWhen();
                Long when2 = message2.getWhen();
                if (when == when2) {
                    return 0;
                }
                if (when == null) {
                    return -1;
                }
                if (when2 == null) {
                    return 1;
                }
                // Earlier delivery times sort first.
                return when.compareTo(when2);
            default:
                // Other modes need Comparable items, or the cast throws ClassCastException.
                return ((Comparable) obj).compareTo((Comparable) obj2);
        }
    }
}
