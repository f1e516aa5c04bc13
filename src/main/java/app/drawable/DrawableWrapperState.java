/*
 * Shared constant state for DrawableWrapper: it carries the wrapped drawable's constant state,
 * tint list, tint mode and changing configurations, and each newDrawable call builds a
 * DrawableWrapper from it.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableWrapperState extends Drawable.ConstantState {
    public int changingConfigs;
    public Drawable.ConstantState wrappedState;

    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = BaseDrawableWrapper.DEFAULT_TINT_MODE;

    /**
     * Copies field references, so the tint list and wrapped state objects are shared with the
     * source. A null argument leaves the defaults of no tint list and DEFAULT_TINT_MODE.
     */
    public DrawableWrapperState(DrawableWrapperState state) {
        if (state != null) {
            this.changingConfigs = state.changingConfigs;
            this.wrappedState = state.wrappedState;
            this.tintList = state.tintList;
            this.tintMode = state.tintMode;
        }
    }

    @Override
    public Drawable newDrawable() {
        return new DrawableWrapper(this, null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new DrawableWrapper(this, res);
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigs
                | (wrappedState != null ? wrappedState.getChangingConfigurations() : 0);
    }
}
