/*
 * Draws one filled circle centered in the view, sized by its shorter side; setColor changes the
 * Paint that onDraw uses and requests a redraw.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.ColorWork;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.internal.view.SupportMenu;

import kotlin.jvm.internal.Intrinsics;

public final class CustomCircleView extends View {
    public final Paint paint = new Paint();

    public CustomCircleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.paint.setColor(SupportMenu.CATEGORY_MASK);  // Default color
        this.paint.setStyle(Paint.Style.FILL);  // Fill the circle
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // For a 200x100 view the center is (100, 50) and the radius min(100, 50) = 50, so the
        // circle touches the top and bottom edges. Padding is not taken into account.
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Draw the circle with the current paint
        canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY), this.paint);
    }

    /**
     * Takes a packed ARGB int; the change shows on the next draw.
     */
    public final void setColor(int color) {
        this.paint.setColor(color);
        invalidate();  // Redraw the view with the new color
    }
}
