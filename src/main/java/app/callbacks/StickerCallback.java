package app.callbacks;

import android.graphics.PorterDuff;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import databinding.CustomizeBinding;
import androidx.core.content.ContextCompat;
import history.StickerChange;
import kotlin.jvm.internal.Intrinsics;
import stickers.Sticker;
import stickers.StickerListener;

/**
 * Appends a StickerChange to the activity's appliedChanges for each sticker event, holding its
 * position, scale and rotation at that moment.
 */
public final class StickerCallback implements StickerListener {

    public final CustomizeActivity activity;

    public StickerCallback(CustomizeActivity customizeActivity) {
        this.activity = customizeActivity;
    }

    public void onStickerAdded(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");

        CustomizeActivity customizeActivity = this.activity;

        // getPosition()[0] and [1] are the x and y. The trailing 1 here and 3 in onStickerTransformed
        // tell the two events apart.
        customizeActivity.appliedChanges.add(new StickerChange(sticker, sticker.getPosition()[0], sticker.getPosition()[1], sticker.getScale(), sticker.getRotation(), 1));
    }

    public void onStickerTransformed(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");

        CustomizeActivity customizeActivity = this.activity;
        CustomizeBinding customizeBinding = customizeActivity.binding;
        Intrinsics.checkNotNull(customizeBinding);

        // MULTIPLY blends the app green into the tint view's pixels.
        customizeBinding.resetButton.setColorFilter(ContextCompat.getColor(customizeActivity, R.color.appGreen), PorterDuff.Mode.MULTIPLY);

        customizeActivity.appliedChanges.add(new StickerChange(sticker, sticker.getPosition()[0], sticker.getPosition()[1], sticker.getScale(), sticker.getRotation(), 3));
    }
}
