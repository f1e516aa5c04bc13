/*
 * Holds an action code; the no-argument constructor makes a FLIP handle. Nothing checks that
 * action is one of the constants.
 */
package stickers;

/** What a corner handle does: delete the sticker, zoom and turn it by dragging, or flip it. */
public class IconEvent {
    public static final int DELETE = 0;
    public static final int ZOOM = 2;
    public static final int FLIP = 3;

    public final int action;

    public IconEvent(int action) {
        this.action = action;
    }

    /** A flip handle. */
    public IconEvent() {
        this(FLIP);
    }
}
