/*
 * Builds its inner drawable from the shared state's wrapped constant state and tints that new
 * copy, so the tint never reaches other drawables made from the same source.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * A drawable drawing a copy of the wrapped drawable with the state's tint; copies made from the
 * same state share it.
 */
public final class DrawableWrapper extends android.graphics.drawable.DrawableWrapper {
    public final DrawableWrapperState state;

    public DrawableWrapper(DrawableWrapperState state, Resources res) {
        // A null wrapped state leaves the wrapper empty, and the tint step below is skipped.
        super(state.wrappedState != null ? state.wrappedState.newDrawable(res) : null);
        this.state = state;
        Drawable wrapped = getDrawable();
        if (wrapped != null) {
            wrapped.setTintList(state.tintList);
            wrapped.setTintMode(state.tintMode);
        }
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
