/*
 * Wraps a Drawable as a sticker. The sticker's size comes from the drawable's intrinsic size, and
 * drawing fits the drawable into that box with the sticker's alpha. Recolouring can replace
 * drawable while originalDrawable keeps the first one.
 */
package stickers;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A picture on the canvas (a template, a logo or a catalogue item). */
public class DrawableSticker extends Sticker {
    public Drawable drawable;
    /** The drawable as it was added, before any recolouring. */
    public Drawable originalDrawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        this.originalDrawable = drawable;
    }

    @Override
    public int getWidth() {
        // Drawables with no intrinsic size report -1, so they and zero-width drawables get 200; a
        // ColorDrawable, for example, is 200 wide.
        return drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 200;
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 200;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // Bounds are set on every draw so the drawable fills the box that getCorners and contains
        // use.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
    }

    @Override
    public void dispose() {
        // Clearing the callback stops the drawable from invalidating the view that last hosted it.
        drawable.setCallback(null);
    }
}
