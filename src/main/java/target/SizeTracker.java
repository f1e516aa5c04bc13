/*
 * Works out the pixel size a view's content will have, for the callbacks queued on it. Positive
 * layout params win, and otherwise the laid-out size is used, always less padding. The pre-draw
 * listener that reports the size is kept here so it can be cleared later.
 */
package target;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Finds the size an image for view should have, for the callbacks waiting on it; preDrawListener
 * is the listener registered to report it once the view is laid out.
 */
public final class SizeTracker {
    public final View view;
    public final ArrayList callbacks = new ArrayList();
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public SizeTracker(View view) {
        this.view = view;
    }

    /** The layout width, or else the laid-out width, less padding; 0 while not known yet. */
    public int getTargetWidth() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return targetSize(view.getWidth(), params != null ? params.width : 0, view.getPaddingLeft() + view.getPaddingRight());
    }

    /** The layout height, or else the laid-out height, less padding; 0 while not known yet. */
    public int getTargetHeight() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return targetSize(view.getHeight(), params != null ? params.height : 0, view.getPaddingTop() + view.getPaddingBottom());
    }

    private static int targetSize(int viewSize, int paramSize, int padding) {
        // MATCH_PARENT and WRAP_CONTENT are negative, so they fall through to the measured size; a
        // width of 120 with padding 10 + 10 gives 100, and an unlaid view of width 0 gives 0
        // through the clamp.
        if (paramSize - padding > 0) {
            return paramSize - padding;
        }
        return Math.max(viewSize - padding, 0);
    }
}
