/*
 * An immutable record of one sticker edit. The four numbers are stored as given, and toString
 * prints the kind of change followed by moveX, moveY, scale and rotation.
 */
package history;

import stickers.Sticker;

/** A sticker and its position, scale and rotation after one change, for undo and redo. */
public final class StickerChange {
    public enum ChangeType { MOVE, SCALE, ROTATE }

    public final float moveX;
    public final float moveY;
    public final float scale;
    public final float rotation;
    public final ChangeType changeType;
    public final Sticker sticker;

    /** type: 1 move, 2 scale, 3 rotate. */
    public StickerChange(Sticker sticker, float moveX, float moveY, float scale, float rotation, int type) {
        this.sticker = sticker;
        this.moveX = moveX;
        this.moveY = moveY;
        this.scale = scale;
        this.rotation = rotation;
        // type is turned into an array index by subtracting one: 1 gives MOVE and 3 gives ROTATE,
        // while 0 or 4 throw ArrayIndexOutOfBoundsException.
        this.changeType = ChangeType.values()[type - 1];
    }

    @Override
    public String toString() {
        return changeType + "(" + moveX + ", " + moveY + ", " + scale + ", " + rotation + ")";
    }
}
