/*
 * Routes each progress change of one editor slider to the activity's current sticker, and the type
 * fixed at construction picks the branch. Every branch reads customizeActivity.binding again for
 * each step and requires it to be non-null, so the listener must only fire while the activity's
 * binding is set. Each branch has its own try, so any exception, including a null binding, is
 * printed and the rest of that branch is skipped, while steps already done stay done. The tracking
 * hooks are empty, so dragging applies the value continuously rather than once on release.
 */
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
public final class StickerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    // Selects which of the merged seek bar behaviours runs
    public final int type;
    /**
     * The activity whose binding supplies the reset button, the value labels and the sticker view;
     * it is held for the listener's whole lifetime.
     */
    public final CustomizeActivity activity;

    /**
     * The type never changes after construction, so one listener never moves between opacity, size
     * and rotation.
     */
    public StickerSeekBarListener(CustomizeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int type = this.type;
        CustomizeActivity customizeActivity = this.activity;
        // Any type other than 0 and 2 falls to the rotation branch, so an unexpected type rotates
        // the sticker instead of failing.
        switch (type) {
            case 2:
                try {
                    CustomizeBinding opacityClickBinding = customizeActivity.binding;
                    Intrinsics.checkNotNull(opacityClickBinding);
                    // Any slider move makes the colour button clickable and tinted, whichever type
                    // is active.
                    opacityClickBinding.resetButton.setClickable(true);
                    CustomizeBinding opacityTintBinding = customizeActivity.binding;
                    Intrinsics.checkNotNull(opacityTintBinding);
                    opacityTintBinding.resetButton.setColorFilter(androidx.core.content.ContextCompat.getColor(customizeActivity, R.color.appGreen), PorterDuff.Mode.MULTIPLY);
                    CustomizeBinding opacityLabelBinding = customizeActivity.binding;
                    Intrinsics.checkNotNull(opacityLabelBinding);
                    // The label shows raw progress with a " %" suffix; for example, 55 shows as
                    // "55 %".
                    opacityLabelBinding.opacityText.setText(progress + " %");
                    CustomizeBinding opacityStickerBinding = customizeActivity.binding;
                    Intrinsics.checkNotNull(opacityStickerBinding);
                    Sticker currentSticker = opacityStickerBinding.stickerView.getCurrentSticker();
                    CustomizeBinding opacityViewBinding = customizeActivity.binding;
                    Intrinsics.checkNotNull(opacityViewBinding);
                    StickerView opacityStickerView = opacityViewBinding.stickerView;
                    // Opacity is progress divided by 10; for example, progress 55 gives 5.5f.
                    opacityStickerView.setStickerOpacity(currentSticker, ((float) progress) / 10.0f);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 0:
                try {
                    CustomizeBinding sizeClickBinding = customizeActivity.binding;
                    Intrinsics.checkNotNull(sizeClickBinding);
                    sizeClickBinding.resetButton.setClickable(true);
                    CustomizeBinding sizeTintBinding = customizeActivity.binding;
                    Intrinsics.checkNotNull(sizeTintBinding);
                    sizeTintBinding.resetButton.setColorFilter(androidx.core.content.ContextCompat.getColor(customizeActivity, R.color.appGreen), PorterDuff.Mode.MULTIPLY);
                    CustomizeBinding sizeLabelBinding = customizeActivity.binding;
                    // A null binding is tolerated here, but the calls around this line still
                    // require it.
                    TextView sizeText = sizeLabelBinding != null ? sizeLabelBinding.sizeText : null;
                    if (sizeText != null) {
                        // The label gets the plain number with no unit; for example, progress 40
                        // shows as "40".
                        sizeText.setText("" + progress);
                    }
                    CustomizeBinding sizeStickerBinding = customizeActivity.binding;
                    Intrinsics.checkNotNull(sizeStickerBinding);
                    Sticker sizedSticker = sizeStickerBinding.stickerView.getCurrentSticker();
                    CustomizeBinding sizeViewBinding = customizeActivity.binding;
                    Intrinsics.checkNotNull(sizeViewBinding);
                    StickerView sizeStickerView = sizeViewBinding.stickerView;
                    // Size takes the raw progress value without scaling.
                    sizeStickerView.setStickerSize(sizedSticker, progress);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    CustomizeBinding rotationClickBinding = customizeActivity.binding;
                    Intrinsics.checkNotNull(rotationClickBinding);
                    rotationClickBinding.resetButton.setClickable(true);
                    CustomizeBinding rotationTintBinding = customizeActivity.binding;
                    Intrinsics.checkNotNull(rotationTintBinding);
                    rotationTintBinding.resetButton.setColorFilter(androidx.core.content.ContextCompat.getColor(customizeActivity, R.color.appGreen), PorterDuff.Mode.MULTIPLY);
                    CustomizeBinding rotationViewBinding = customizeActivity.binding;
                    Intrinsics.checkNotNull(rotationViewBinding);
                    StickerView rotationStickerView = rotationViewBinding.stickerView;
                    // This check throws, naming stickerView, when the binding's view is null, and
                    // the catch below swallows that.
                    Intrinsics.checkNotNullExpressionValue(rotationStickerView, "stickerView");
                    // The value is applied only when at least one sticker exists and the current
                    // one is a TextSticker or DrawableSticker. A null current sticker fails
                    // instanceof and is skipped.
                    if (rotationStickerView.getStickerCount() > 0) {
                        Sticker rotatedSticker = rotationStickerView.getCurrentSticker();
                        if ((rotatedSticker instanceof TextSticker) || (rotatedSticker instanceof DrawableSticker)) {
                            // Progress goes in as the rotation without scaling; for example,
                            // progress 90 sets a rotation of 90.
                            rotatedSticker.setRotation(progress);
                            // The sticker is refreshed, then the view is invalidated so the new
                            // value is drawn.
                            rotationStickerView.updateSticker(rotatedSticker);
                            rotationStickerView.invalidate();
                        }
                    }
                    CustomizeBinding rotationLabelBinding = customizeActivity.binding;
                    // The value label updates even when no sticker was changed.
                    TextView rotationText = rotationLabelBinding != null ? rotationLabelBinding.rotationText : null;
                    if (rotationText != null) {
                        rotationText.setText("" + progress);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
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

    /**
     * Release does nothing, so the value from the last onProgressChanged call is the one that
     * stays.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
