/*
 * A pre-draw listener with two jobs, chosen by constructor. For a coordinator layout, it has the
 * layout dispatch dependent-view changes for each child before every frame. For a SizeTracker,
 * held only weakly, it waits until the tracked size is usable, passes that size to each pending
 * SizeRequest, then unregisters itself and clears the pending list. It returns true in every case,
 * so the frame is always drawn.
 */
package app.coordinator;

import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import request.SizeRequest;
import target.SizeCallback;
import target.SizeTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    // 0: refreshes a coordinator layout, 1: reports the target size to pending callbacks
    public final int type;
    /**
     * The CoordinatorLayout itself, or a WeakReference to the SizeTracker.
     */
    public final Object target;

    public PreDrawListener(CoordinatorLayout layout) {
        this.type = 0;
        this.target = layout;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                CoordinatorLayout layout = (CoordinatorLayout) target;
                for (int c = 0; c < layout.getChildCount(); c++) {
                    // While the listener is registered, every child goes through
                    // dispatchDependentViewsChanged on every pre-draw pass.
                    layout.dispatchDependentViewsChanged(layout.getChildAt(c));
                }
                return true;
            default:
                // If the tracker has been collected, there is nothing left to do.
                SizeTracker sizeTracker = (SizeTracker) ((WeakReference) target).get();
                if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                if (sizeTracker != null) {
                    ArrayList callbacks = sizeTracker.callbacks;
                    if (!callbacks.isEmpty()) {
                        int width = sizeTracker.getTargetWidth();
                        int height = sizeTracker.getTargetHeight();
                        // A dimension counts when it is positive or exactly Integer.MIN_VALUE; any
                        // other value makes the listener wait for a later pass. For example, 300x0
                        // waits and 300x200 is reported.
                        if (width > 0 || width == Integer.MIN_VALUE) {
                            if (height > 0 || height == Integer.MIN_VALUE) {
                                // Iterates over a copy, so a callback that changes the pending
                                // list during onSizeReady doesn't disturb the loop. Every entry
                                // must be a SizeRequest, or the cast throws.
                                for (Object item : new ArrayList(callbacks)) {
                                    SizeCallback callback = (SizeCallback) item;
                                    ((SizeRequest) callback).onSizeReady(width, height);
                                }
                                // Removal is skipped on an observer that is no longer alive, since
                                // removing from it throws; the field and the list are cleared
                                // either way.
                                ViewTreeObserver viewTreeObserver = sizeTracker.view.getViewTreeObserver();
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.removeOnPreDrawListener(sizeTracker.preDrawListener);
                                }
                                sizeTracker.preDrawListener = null;
                                callbacks.clear();
                            }
                        }
                    }
                }
                return true;
        }
    }

    public PreDrawListener(SizeTracker sizeTracker) {
        this.type = 1;
        // Held weakly so that a registered listener doesn't keep the tracker and its callbacks
        // alive.
        this.target = new WeakReference<>(sizeTracker);
    }
}
