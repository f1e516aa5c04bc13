/*
 * Records each view's bounds and visibility. createAnimator then chooses nothing for views that
 * end hidden or unchanged, a fade-in for views that become visible, and a bounds animation for
 * visible views that moved or resized.
 */
package app.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.RectEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** The default transition: views that move or resize slide to their new bounds, views that appear fade in. */
public class AutoTransition extends Transition {
    private static final String BOUNDS = "autoTransition:bounds";
    private static final String VISIBILITY = "autoTransition:visibility";

    @Override
    protected void captureProperties(TransitionValues values) {
        View view = values.view;
        values.values.put(BOUNDS, new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
        values.values.put(VISIBILITY, view.getVisibility());
    }

    @Override
    protected Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
        // A view that ends hidden, or is absent afterwards, gets no animation; the Integer cast
        // unboxes for the comparison.
        if (end == null || (Integer) end.values.get(VISIBILITY) != View.VISIBLE) {
            return null;
        }
        final View view = end.view;
        if (start == null || (Integer) start.values.get(VISIBILITY) != View.VISIBLE) {
            // Fades from 0 to full opacity, whatever the view's own alpha was.
            return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        }
        Rect from = (Rect) start.values.get(BOUNDS);
        Rect to = (Rect) end.values.get(BOUNDS);
        if (from.equals(to)) {
            return null;
        }
        // RectEvaluator interpolates each edge; from (0,0,100,50) to (20,0,120,50), halfway gives
        // (10,0,110,50).
        ValueAnimator animator = ValueAnimator.ofObject(new RectEvaluator(), from, to);
        animator.addUpdateListener(update -> {
            Rect bounds = (Rect) update.getAnimatedValue();
            // Sets the layout edges directly without requesting layout, so the next layout pass
            // can overwrite them.
            view.setLeft(bounds.left);
            view.setTop(bounds.top);
            view.setRight(bounds.right);
            view.setBottom(bounds.bottom);
        });
        return animator;
    }
}
