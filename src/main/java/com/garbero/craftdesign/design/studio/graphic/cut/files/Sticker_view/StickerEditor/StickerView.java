/*
 * Holds an ordered list of stickers, drawn first to last, plus the selected one that handles,
 * buttons and sliders act on. Moves, scales and turns are post-operations on the sticker's own
 * Matrix about the centre from getPosition; flips only toggle flags. A gesture snapshots the
 * matrix and the finger's distance and angle from the centre at ACTION_DOWN, and each move
 * restarts from that snapshot. stickerListener hears onStickerAdded after placing, nudging and
 * dragging, and onStickerTransformed after flips and handle zooms.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.StickerEditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.sticker.Direction;
import stickers.IconEvent;
import stickers.Sticker;
import stickers.StickerIcon;
import stickers.StickerListener;

/**
 * The design canvas: pictures and text as stickers. A touch selects the topmost sticker under it
 * and drags it; the handles at the selected sticker's corners delete, zoom-and-turn or flip it.
 * The editor moves, scales, turns, flips, fades and removes stickers through its buttons and
 * sliders, and the canvas renders to a bitmap or saves to a PNG, JPG or PDF file.
 */
public class StickerView extends View {
    /**
     * List order is drawing order: the last sticker is drawn on top and is the first one stickerAt
     * finds.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    /** The sticker the editor's buttons and sliders act on; null when none is selected. */
    public Sticker selectedSticker;
    public StickerListener stickerListener;

    /**
     * Each handle sits on the corner its corner index names; one with a null iconEvent is drawn
     * but never hit.
     */
    private final List<StickerIcon> icons = new ArrayList<>();
    /** Keeps each sticker's centre on the canvas while it is dragged or nudged. */
    private boolean constrained;
    private boolean showIcons = true;
    /** Set while rendering for export, so the selection frame and handles are left out. */
    private boolean exporting;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both scale with density: at density 3, handles are 84 px wide and a nudge moves 6 px.
     */
    private final float iconSize;
    private final float nudgeStep;

    private final Matrix downMatrix = new Matrix();
    private float downX;
    private float downY;
    private float downDistance;
    private float downAngle;
    private StickerIcon touchedIcon;
    private boolean dragging;
    /**
     * Separates a tap from a drag: stays false unless a move arrives at a point other than the
     * down point.
     */
    private boolean moved;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        iconSize = 28 * density;
        nudgeStep = 2 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.GRAY);
    }

    /** The corner handles; constrained keeps stickers on the canvas, showIcons draws the frame. */
    public void setIcons(List<StickerIcon> icons, boolean constrained, boolean showIcons) {
        this.icons.clear();
        this.icons.addAll(icons);
        this.constrained = constrained;
        this.showIcons = showIcons;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return selectedSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Adds a sticker centred on the canvas (shrunk to fit if it is larger) and selects it. */
    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        selectedSticker = sticker;
        // Before the first layout the view is 0 wide, so placement is posted to run later rather
        // than scale against a zero size.
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        } else {
            post(() -> place(sticker));
        }
    }

    private void place(Sticker sticker) {
        // Worked example: on a 1000 x 800 view, a 2000 x 1000 sticker gets 0.8 * min(0.5, 0.8) =
        // 0.4 and sits 800 x 400 at (100, 200); a 200 x 100 sticker gets 4, capped to 1, so
        // stickers are never enlarged.
        float scale = Math.min(1f, 0.8f * Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()));
        Matrix matrix = sticker.getMatrix();
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        sticker.baseScale = scale;
        if (stickerListener != null) {
            stickerListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public boolean remove(Sticker sticker) {
        // False for null or a sticker not in the list; then nothing changes and dispose is not
        // called.
        if (sticker == null || !stickers.remove(sticker)) {
            return false;
        }
        if (selectedSticker == sticker) {
            selectedSticker = null;
        }
        sticker.dispose();
        invalidate();
        return true;
    }

    /** direction 1 flips left to right, 2 top to bottom. */
    public void flip(Sticker sticker, int direction) {
        if (sticker == null) {
            return;
        }
        // Any direction other than 1, not just 2, flips top to bottom; the matrix is left alone
        // and the flags carry the flip.
        if (direction == 1) {
            sticker.flippedHorizontally = !sticker.flippedHorizontally;
        } else {
            sticker.flippedVertically = !sticker.flippedVertically;
        }
        updateSticker(sticker);
    }

    /** Nudges the selected sticker one step. */
    public void moveSticker(Direction direction) {
        Sticker sticker = selectedSticker;
        if (sticker == null) {
            return;
        }
        // Up, Down, Left and Right move on one axis by nudgeStep; any other value gives (0, 0) but
        // still clamps and notifies.
        float dx = direction == Direction.Left ? -nudgeStep : direction == Direction.Right ? nudgeStep : 0;
        float dy = direction == Direction.Up ? -nudgeStep : direction == Direction.Down ? nudgeStep : 0;
        sticker.getMatrix().postTranslate(dx, dy);
        keepOnCanvas(sticker);
        if (stickerListener != null) {
            stickerListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /** Moves the sticker's centre to (x, y). */
    public void moveSticker(Sticker sticker, float x, float y) {
        // Unlike the nudge, this neither clamps to the canvas nor notifies the listener.
        float[] centre = sticker.getPosition();
        sticker.getMatrix().postTranslate(x - centre[0], y - centre[1]);
        invalidate();
    }

    /** Sets the sticker's scale on the canvas, about its centre. */
    public void scaleSticker(Sticker sticker, float scale) {
        float[] centre = sticker.getPosition();
        // The factor is relative to the current scale: a target of 1 with getScale at 0.5 gives 2,
        // which postScale multiplies in about the centre.
        float factor = scale / sticker.getScale();
        sticker.getMatrix().postScale(factor, factor, centre[0], centre[1]);
        invalidate();
    }

    /** Sets the sticker's rotation in degrees, about its centre. */
    public void rotateSticker(Sticker sticker, float rotation) {
        float[] centre = sticker.getPosition();
        // Only the difference is applied: at 30 degrees, a target of 90 posts a 60-degree turn.
        sticker.getMatrix().postRotate(rotation - sticker.getRotation(), centre[0], centre[1]);
        invalidate();
    }

    /** opacity runs from 0 (clear) to 10 (solid). */
    public void setStickerOpacity(Sticker sticker, float opacity) {
        if (sticker == null) {
            return;
        }
        // The 0 to 10 range maps to alpha 0 to 255: 10 gives 255, 5 gives round(127.5) = 128, 0
        // gives 0.
        sticker.setAlpha(Math.round(opacity * 25.5f));
        invalidate();
    }

    /** size is a percentage of the size the sticker was placed at. */
    public void setStickerSize(Sticker sticker, int size) {
        if (sticker == null) {
            return;
        }
        // Worked example: with baseScale 0.4, size 50 gives 0.2; size 0 or below counts as 1, so
        // the sticker never scales to zero.
        scaleSticker(sticker, sticker.baseScale * Math.max(size, 1) / 100f);
    }

    /** Redraws a sticker whose look changed and tells the listener. */
    public void updateSticker(Sticker sticker) {
        if (stickerListener != null) {
            stickerListener.onStickerTransformed(sticker);
        }
        invalidate();
    }

    private void keepOnCanvas(Sticker sticker) {
        if (!constrained) {
            return;
        }
        float[] centre = sticker.getPosition();
        // Only the centre is clamped, into 0 to width and 0 to height, so part of the sticker may
        // still hang off an edge.
        float x = Math.max(0, Math.min(getWidth(), centre[0]));
        float y = Math.max(0, Math.min(getHeight(), centre[1]));
        sticker.getMatrix().postTranslate(x - centre[0], y - centre[1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        Sticker sticker = selectedSticker;
        // The frame is skipped while exporting, when showIcons is off, and when the selected
        // sticker has already left the list.
        if (sticker == null || exporting || !showIcons || !stickers.contains(sticker)) {
            return;
        }
        // Lines run through corners 0, 1, 3, 2 and back to 0, so 0-1 and 2-3 are opposite edges
        // and 0 and 3 are diagonal.
        float[] c = sticker.getCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        int half = Math.round(iconSize / 2);
        for (StickerIcon icon : icons) {
            // corner indexes point pairs in the corner array, so it must be 0 to 3; the handle is
            // a square of iconSize centred there.
            int x = Math.round(c[icon.corner * 2]);
            int y = Math.round(c[icon.corner * 2 + 1]);
            icon.drawable.setBounds(x - half, y - half, x + half, y + half);
            icon.drawable.draw(canvas);
        }
    }

    private StickerIcon iconAt(float x, float y) {
        Sticker sticker = selectedSticker;
        if (sticker == null || !showIcons) {
            return null;
        }
        float[] c = sticker.getCorners();
        for (StickerIcon icon : icons) {
            // A handle is hit within a circle of radius iconSize / 2, 42 px at density 3; when
            // handles overlap, the first in the list wins.
            if (icon.iconEvent != null && Math.hypot(x - c[icon.corner * 2], y - c[icon.corner * 2 + 1]) <= iconSize / 2) {
                return icon;
            }
        }
        return null;
    }

    private Sticker stickerAt(float x, float y) {
        // Searching from the end finds the topmost sticker, matching the drawing order.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = x;
                downY = y;
                moved = false;
                // Handles are tested before stickers, so a handle lying over another sticker still
                // acts on the selected one.
                touchedIcon = iconAt(x, y);
                dragging = false;
                if (touchedIcon == null) {
                    selectedSticker = stickerAt(x, y);
                    dragging = selectedSticker != null;
                }
                if (selectedSticker != null) {
                    downMatrix.set(selectedSticker.getMatrix());
                    float[] centre = selectedSticker.getPosition();
                    downDistance = (float) Math.hypot(x - centre[0], y - centre[1]);
                    downAngle = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]));
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                Sticker sticker = selectedSticker;
                // A move event at exactly the down point leaves moved false, so the gesture still
                // counts as a tap.
                if (sticker == null || (x == downX && y == downY)) {
                    return true;
                }
                moved = true;
                if (dragging) {
                    // Restarting from the snapshot applies the total offset: down at (100, 100),
                    // moves to (110, 100) then (130, 120) end (30, 20) from the start, not (40,
                    // 20).
                    sticker.getMatrix().set(downMatrix);
                    sticker.getMatrix().postTranslate(x - downX, y - downY);
                    keepOnCanvas(sticker);
                } else if (touchedIcon != null && touchedIcon.iconEvent.action == IconEvent.ZOOM && downDistance > 0) {
                    sticker.getMatrix().set(downMatrix);
                    float[] centre = sticker.getPosition();
                    float factor = (float) Math.hypot(x - centre[0], y - centre[1]) / downDistance;
                    float angle = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]));
                    sticker.getMatrix().postScale(factor, factor, centre[0], centre[1]);
                    sticker.getMatrix().postRotate(angle - downAngle, centre[0], centre[1]);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                Sticker sticker = selectedSticker;
                if (sticker == null) {
                    return true;
                }
                if (dragging) {
                    // A drag that never moved is just a selection and tells the listener nothing.
                    if (moved && stickerListener != null) {
                        stickerListener.onStickerAdded(sticker);
                    }
                } else if (touchedIcon != null) {
                    int action = touchedIcon.iconEvent.action;
                    if (action == IconEvent.ZOOM) {
                        if (moved) {
                            updateSticker(sticker);
                        }
                    } else if (touchedIcon == iconAt(x, y)) {
                        if (action == IconEvent.DELETE) {
                            remove(sticker);
                        } else if (action == IconEvent.FLIP) {
                            flip(sticker, 1);
                        }
                    }
                }
                dragging = false;
                touchedIcon = null;
                invalidate();
                return true;
            }
            default:
                // Other actions, including second-finger events, are consumed and ignored, so
                // gestures are single-finger.
                return true;
        }
    }

    /** The canvas as the design looks: its background and stickers, without frame or handles. */
    public Bitmap createBitmap() {
        // A view that has not been laid out has zero size, and Bitmap.createBitmap throws
        // IllegalArgumentException for that.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        exporting = true;
        try {
            draw(new Canvas(bitmap));
        } finally {
            exporting = false;
        }
        return bitmap;
    }

    /**
     * Saves the design to file as PNG, JPG or PDF (format ".png", ".jpg" or ".pdf") at quality
     * (0 to 100; PNG ignores it), keeping a PNG copy in cacheFile.
     */
    public void saveImage(Context context, int quality, File file, File cacheFile, String format) {
        Bitmap bitmap = createBitmap();
        // The cache copy is always a PNG at quality 100, written before the requested file
        // whatever its format.
        saveBitmap(cacheFile, bitmap);
        File parent = file.getParentFile();
        if (parent != null) {
            // If the folders cannot be made, opening the stream fails with an IOException that the
            // catch below reports.
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (".pdf".equals(format)) {
                PdfDocument document = new PdfDocument();
                PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create());
                page.getCanvas().drawBitmap(bitmap, 0, 0, null);
                document.finishPage(page);
                document.writeTo(out);
                document.close();
            } else if (".jpg".equals(format)) {
                // JPEG has no transparency: the design goes on white.
                Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(opaque);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, 0, 0, null);
                opaque.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } else {
                // Any format other than .pdf and .jpg, not only .png, is written as PNG.
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
            }
        } catch (IOException e) {
            // Failures are only printed; the caller gets no signal, and the file may be partly
            // written.
            e.printStackTrace();
        }
    }

    /** Writes bitmap to file as PNG. */
    public static void saveBitmap(File file, Bitmap bitmap) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
