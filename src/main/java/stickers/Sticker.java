/*
 * Subclasses supply the size and the content. draw applies the matrix and then the flips. The
 * getters read position, scale and rotation back out of the matrix, which is why setRotation can
 * work relative to the current angle. contains inverts the matrix to test a canvas point in the
 * sticker's own coordinates.
 */
package stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * One item on the sticker canvas. It is drawn in its own coordinates (0,0 to width,height) and
 * placed on the canvas by its matrix, which holds its position, scale, rotation and flips.
 */
public abstract class Sticker {
    /**
     * Final and changed only in place, so a reference from getMatrix always tracks the sticker.
     */
    protected final Matrix matrix = new Matrix();
    /** 0 to 255. */
    protected int alpha = 255;
    /** The scale it was placed at on the canvas; the size slider's 100 is this scale. */
    public float baseScale = 1f;
    /**
     * The flips live outside the matrix, so getScale, getRotation and getCorners never see them.
     */
    public boolean flippedHorizontally;
    public boolean flippedVertically;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker in its own coordinates; the canvas already holds the matrix. */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        // save and restore keep this sticker's matrix and flips from leaking into whatever is
        // drawn next.
        canvas.save();
        canvas.concat(matrix);
        // Scaling by -1 about the centre mirrors the content in place without moving its box.
        canvas.scale(flippedHorizontally ? -1f : 1f, flippedVertically ? -1f : 1f, getWidth() / 2f, getHeight() / 2f);
        drawContent(canvas);
        canvas.restore();
    }

    public Matrix getMatrix() {
        // Returns the live matrix, not a copy, so changing it moves the sticker.
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        // Copies the values into the own matrix, so later changes to the argument do not affect
        // the sticker.
        this.matrix.set(matrix);
    }

    public void setAlpha(int alpha) {
        // Clamps to the valid range: 300 becomes 255 and -5 becomes 0.
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    /** The centre of the sticker on the canvas: {x, y}. */
    public float[] getPosition() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    /** Its scale on the canvas. */
    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // This is the length of the mapped x axis, so rotation does not change it: scale 2 turned
        // 90 degrees gives MSCALE_X 0 and MSKEW_Y 2, which yields 2. With non-uniform scaling,
        // only the x scale is reported.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Its rotation on the canvas in degrees. */
    public float getRotation() {
        float[] values = new float[9];
        matrix.getValues(values);
        // atan2 gives -180 to 180 degrees. At scale 2 and 30 degrees, MSKEW_Y is 1 and MSCALE_X is
        // about 1.732, which yields 30.
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    /** Turns the sticker about its centre to the given angle (the rotation slider's value). */
    public void setRotation(int degrees) {
        float[] centre = getPosition();
        // Rotates by the difference about the centre: going from 30 to 90 degrees posts 60, and
        // the centre stays put.
        matrix.postRotate(degrees - getRotation(), centre[0], centre[1]);
    }

    /** The four corners on the canvas: left-top, right-top, left-bottom, right-bottom (x, y each). */
    public float[] getCorners() {
        float w = getWidth();
        float h = getHeight();
        float[] corners = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(corners);
        return corners;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A singular matrix, such as one scaled to 0, cannot be inverted, so the point counts as
        // outside.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // RectF.contains includes the left and top edges but not the right and bottom ones. Since
        // the box is symmetric about its centre, leaving the flips out does not change the hit
        // area.
        return new RectF(0, 0, getWidth(), getHeight()).contains(point[0], point[1]);
    }

    /** Lets go of what the sticker holds once it leaves the canvas. */
    public void dispose() {
    }
}
