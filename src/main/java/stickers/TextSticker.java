/*
 * Draws a string as a sticker through a StaticLayout exactly as wide as its widest line, so no
 * line wraps and each newline starts a new row. The layout is built lazily on the first size or
 * draw query and then cached. Callers must call resizeText after changing text, textPaint or
 * alignment, or the old layout keeps being measured and drawn.
 */
package stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** Text on the canvas, in the paint's colour and typeface, its lines aligned by alignment. */
public class TextSticker extends Sticker {
    public String text = "";
    public TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;

    public TextSticker(Context context) {
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(32 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Lays the text out again after its text, paint or alignment changed. */
    public void resizeText() {
        // A null text is laid out as empty, so the sticker always has a layout to measure.
        String value = text == null ? "" : text;
        int width = 1;
        // The limit of -1 keeps trailing empty lines, and width starts at 1 so empty text still
        // gets a positive layout width; for "ab\n" both "ab" and "" are measured and the larger
        // width wins.
        for (String line : value.split("\n", -1)) {
            width = Math.max(width, (int) Math.ceil(textPaint.measureText(line)));
        }
        layout = StaticLayout.Builder.obtain(value, 0, value.length(), textPaint, width)
                .setAlignment(alignment)
                .setIncludePad(false)
                .build();
    }

    private StaticLayout layout() {
        if (layout == null) {
            resizeText();
        }
        return layout;
    }

    @Override
    public int getWidth() {
        // Clamped to 1 so a sticker with empty text never reports a zero size.
        return Math.max(1, layout().getWidth());
    }

    @Override
    public int getHeight() {
        return Math.max(1, layout().getHeight());
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // The sticker's alpha is copied into the paint on every draw, because the layout draws
        // with this paint.
        textPaint.setAlpha(alpha);
        layout().draw(canvas);
    }
}
