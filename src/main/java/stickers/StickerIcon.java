package stickers;

import android.graphics.drawable.Drawable;

/** A handle drawn at one corner of the selected sticker, with what touching it does. */
public class StickerIcon {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    public final Drawable drawable;
    /** One of the corner constants. */
    public final int corner;
    /** Null for a handle that only marks its corner. */
    public IconEvent iconEvent;

    public StickerIcon(Drawable drawable, int corner) {
        this.drawable = drawable;
        this.corner = corner;
    }
}
