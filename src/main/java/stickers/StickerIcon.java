/*
 * Describes one handle drawn at a corner of the selected sticker: its drawable, which of the four
 * corners it sits at, and an optional action run when it is touched.
 */
package stickers;

import android.graphics.drawable.Drawable;

/** A handle drawn at one corner of the selected sticker, with what touching it does. */
public class StickerIcon {
    public final Drawable drawable;
    /** 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom. */
    public final int corner;
    /** Null for a handle that only marks its corner. */
    public IconEvent iconEvent;

    public StickerIcon(Drawable drawable, int corner) {
        this.drawable = drawable;
        this.corner = corner;
    }
}
