/*
 * Pairs a view with the property map that captureProperties fills.
 */
package app.transition;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** The properties of one view that a transition recorded, by name. */
public final class TransitionValues {
    public final View view;
    /**
     * HashMap equality compares entries, which isTransitionRequired relies on to detect a change.
     */
    public final Map<String, Object> values = new HashMap<>();

    public TransitionValues(View view) {
        this.view = view;
    }
}
