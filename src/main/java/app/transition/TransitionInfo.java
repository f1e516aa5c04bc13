/*
 * Immutable record stored as the value for each animator in the thread's running-animator map.
 */
package app.transition;

import android.view.View;
import android.view.WindowId;

/** What a running animator animates: the view, its window, its end values and its transition. */
public final class TransitionInfo {
    public final View view;
    public final WindowId windowId;
    /**
     * The end values, which are null when the view appears only in the start scene.
     */
    public final TransitionValues values;
    public final Transition transition;

    public TransitionInfo(View view, WindowId windowId, TransitionValues values, Transition transition) {
        this.view = view;
        this.windowId = windowId;
        this.values = values;
        this.transition = transition;
    }
}
