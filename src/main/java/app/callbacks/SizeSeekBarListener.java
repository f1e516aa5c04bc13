package app.callbacks;

import android.graphics.PorterDuff;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.StickerEditor.StickerView;
import databinding.CustomizeBinding;
import stickers.DrawableSticker;
import stickers.Sticker;
import stickers.TextSticker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Seek bar listener for CustomizeActivity. Type 2 sets the current sticker's opacity, type 0 its
 * size, and any other type (1) its rotation, for text and drawable stickers only. Every progress change
 * also re-enables the colour button and tints it appGreen.
 */
public final class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    // Selects which of the merged seek bar behaviours runs
    public final int type;
    public final CustomizeActivity activity;

    public SizeSeekBarListener(CustomizeActivity customizeActivity, int i) {
        this.type = i;
        this.activity = customizeActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int i2 = this.type;
        CustomizeActivity customizeActivity = this.activity;
        switch (i2) {
            case 2:
                try {
                    CustomizeBinding customizeBinding = customizeActivity.binding;
                    Intrinsics.checkNotNull(customizeBinding);
                    // Any slider move makes the colour button clickable and tinted, whichever type
                    // is active.
                    customizeBinding.undoRedoButton.setClickable(true);
                    CustomizeBinding customizeBinding2 = customizeActivity.binding;
                    Intrinsics.checkNotNull(customizeBinding2);
                    customizeBinding2.undoRedoButton.setColorFilter(androidx.core.content.ContextCompat.getColor(customizeActivity, R.color.appGreen), PorterDuff.Mode.MULTIPLY);
                    CustomizeBinding customizeBinding3 = customizeActivity.binding;
                    Intrinsics.checkNotNull(customizeBinding3);
                    // The label shows raw progress with a " %" suffix; for example, 55 shows as
                    // "55 %".
                    customizeBinding3.percentText.setText(i + " %");
                    CustomizeBinding customizeBinding4 = customizeActivity.binding;
                    Intrinsics.checkNotNull(customizeBinding4);
                    Sticker currentSticker = customizeBinding4.stickerView.getCurrentSticker();
                    CustomizeBinding customizeBinding5 = customizeActivity.binding;
                    Intrinsics.checkNotNull(customizeBinding5);
                    StickerView stickerView2 = customizeBinding5.stickerView;
                    // Opacity is progress divided by 10; for example, progress 55 gives 5.5f.
                    stickerView2.setStickerOpacity(currentSticker, ((float) i) / 10.0f);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 0:
                try {
                    CustomizeBinding customizeBinding6 = customizeActivity.binding;
                    Intrinsics.checkNotNull(customizeBinding6);
                    customizeBinding6.undoRedoButton.setClickable(true);
                    CustomizeBinding customizeBinding7 = customizeActivity.binding;
                    Intrinsics.checkNotNull(customizeBinding7);
                    customizeBinding7.undoRedoButton.setColorFilter(androidx.core.content.ContextCompat.getColor(customizeActivity, R.color.appGreen), PorterDuff.Mode.MULTIPLY);
                    CustomizeBinding customizeBinding8 = customizeActivity.binding;
                    // A null binding is tolerated here, but the calls around this line still
                    // require it.
                    TextView sizeText = customizeBinding8 != null ? customizeBinding8.sizeText : null;
                    if (sizeText != null) {
                        sizeText.setText("" + i);
                    }
                    CustomizeBinding customizeBinding9 = customizeActivity.binding;
                    Intrinsics.checkNotNull(customizeBinding9);
                    Sticker currentSticker2 = customizeBinding9.stickerView.getCurrentSticker();
                    CustomizeBinding customizeBinding10 = customizeActivity.binding;
                    Intrinsics.checkNotNull(customizeBinding10);
                    StickerView stickerView3 = customizeBinding10.stickerView;
                    // Size takes the raw progress value without scaling.
                    stickerView3.setStickerSize(currentSticker2, i);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                try {
                    CustomizeBinding customizeBinding11 = customizeActivity.binding;
                    Intrinsics.checkNotNull(customizeBinding11);
                    customizeBinding11.undoRedoButton.setClickable(true);
                    CustomizeBinding customizeBinding12 = customizeActivity.binding;
                    Intrinsics.checkNotNull(customizeBinding12);
                    customizeBinding12.undoRedoButton.setColorFilter(androidx.core.content.ContextCompat.getColor(customizeActivity, R.color.appGreen), PorterDuff.Mode.MULTIPLY);
                    CustomizeBinding customizeBinding13 = customizeActivity.binding;
                    Intrinsics.checkNotNull(customizeBinding13);
                    StickerView stickerView4 = customizeBinding13.stickerView;
                    Intrinsics.checkNotNullExpressionValue(stickerView4, "stickerView");
                    // The value is applied only when at least one sticker exists and the current
                    // one is a TextSticker or DrawableSticker. A null current sticker fails
                    // instanceof and is skipped.
                    if (stickerView4.getStickerCount() > 0) {
                        Sticker currentSticker3 = stickerView4.getCurrentSticker();
                        if ((currentSticker3 instanceof TextSticker) || (currentSticker3 instanceof DrawableSticker)) {
                            currentSticker3.setValue(i);
                            // The sticker is refreshed, then the view is invalidated so the new
                            // value is drawn.
                            stickerView4.updateSticker(currentSticker3);
                            stickerView4.invalidate();
                        }
                    }
                    CustomizeBinding customizeBinding14 = customizeActivity.binding;
                    // The value label updates even when no sticker was changed.
                    TextView valueText = customizeBinding14 != null ? customizeBinding14.valueText : null;
                    if (valueText != null) {
                        valueText.setText("" + i);
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Both tracking hooks do nothing; all work happens on each progress change.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
