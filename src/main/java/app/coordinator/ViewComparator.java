/*
 * One comparator class serving several sort orders, chosen by mode. Mode 0 sorts views by Z,
 * highest first. Mode 2 also goes through compareElevation, but since that method switches on mode
 * too, it lands in the default branch and sorts by top edge, smallest first. Mode 1 orders
 * prefetch tasks, mode 3 orders messages by scheduled time, and any other mode uses natural
 * ordering.
 */
package app.coordinator;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

import compat.ViewElevation;

import prefetch.PrefetchTask;

public final class ViewComparator implements Comparator {
    public final int mode;

    public ViewComparator(int mode) {
        this.mode = mode;
    }

    public final int compareElevation(View view, View other) {
        switch (this.mode) {
            case 0:
                float elevation = ViewElevation.getZ(view);
                float otherElevation = ViewElevation.getZ(other);
                // A higher Z returns -1, so Z 8 sorts ahead of Z 2.
                if (elevation > otherElevation) {
                    return -1;
                }
                return elevation < otherElevation ? 1 : 0;
            default:
                // For example, tops 10 and 40 give -30, so the upper view comes first.
                return view.getTop() - other.getTop();
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                return compareElevation((View) first, (View) second);
            case 1:
                // Tasks with a RecyclerView first, then immediate ones, then by velocity and distance
                PrefetchTask task = (PrefetchTask) first;
                PrefetchTask otherTask = (PrefetchTask) second;
                RecyclerView recyclerView = task.recyclerView;
                // Tasks with a RecyclerView sort before tasks without one.
                if ((recyclerView == null) != (otherTask.recyclerView == null)) {
                    return recyclerView == null ? 1 : -1;
                }
                boolean immediate = task.immediate;
                if (immediate != otherTask.immediate) {
                    return immediate ? -1 : 1;
                }
                // The reversed subtraction puts higher velocity first: 5 against 2 gives 2 - 5 =
                // -3.
                int velocityDiff = otherTask.velocity - task.velocity;
                if (velocityDiff != 0) {
                    return velocityDiff;
                }
                // Smaller distance comes first: 4 against 9 gives -5.
                int distanceDiff = task.distance - otherTask.distance;
                if (distanceDiff != 0) {
                    return distanceDiff;
                }
                return 0;
            case 2:
                return compareElevation((View) first, (View) second);
            case 3:
                Message message = (Message) first;
                Message otherMessage = (Message) second;
                Long when = message.getWhen();
                Long otherWhen = otherMessage.getWhen();
                if (when == otherWhen) {
                    return 0;
                }
                if (when == null) {
                    return -1;
                }
                if (otherWhen == null) {
                    return 1;
                }
                // Messages are ordered by getWhen, earliest first; for example, 100 against 250
                // puts the first message ahead.
                return when.compareTo(otherWhen);
            default:
                // Any other mode needs both items to be mutually Comparable, or the cast or
                // compareTo fails.
                return ((Comparable) first).compareTo((Comparable) second);
        }
    }
}
