/*
 * A static helper that cannot be instantiated. It reads a view's Z through ViewCompat, so callers
 * need no API level check.
 */
package compat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** A view's elevation on screen. */
public final class ViewElevation {
    private ViewElevation() {
    }

    /** Elevation plus translation Z. */
    public static float getZ(View view) {
        return ViewCompat.getZ(view);
    }
}
