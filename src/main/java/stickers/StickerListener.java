package stickers;

/** Told by the sticker canvas when a sticker changes, so the editor can record it for undo. */
public interface StickerListener {
    /** A sticker was added to the canvas or moved on it. */
    void onStickerAdded(Sticker sticker);

    /** A sticker was turned, zoomed, flipped or recoloured. */
    void onStickerTransformed(Sticker sticker);
}
