/*
 * Holds one shared constant; the private constructor keeps the class from being instantiated.
 */
package app.drawable;

import android.graphics.PorterDuff;

/** Defaults of the tint-wrapping drawables. */
public final class BaseDrawableWrapper {
    /** The tint mode of a wrapper whose tint mode was never set. */
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    private BaseDrawableWrapper() {
    }
}
