/*
 * Runs the same load handling as CustomizeImageCallback, with one extra step: once the sticker is
 * added, the drawable is passed to ImageUtils.saveBitmap with fileName. resourceReady only casts
 * the resource and forwards it to onDrawableReady. loadFailed shows a toast depending on logoPath
 * and removes the progress bar. Each view change first reads the activity's binding again and
 * null-checks it.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.StickerEditor.StickerView;
import databinding.CustomizeBinding;
import stickers.DrawableSticker;
import app.utils.ImageUtils;
import views.ViewColors;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Image-load callback for CustomizeActivity that adds the loaded drawable as a new sticker and
 * then saves it under fileName. Type 0 hides the item loading view and other types hide the logo
 * loading view.
 */
public final class CustomizeStickerCallback extends ImageRequestListener {
    // Selects which of the merged callback behaviours runs
    public final int type;
    public final CustomizeActivity activity;
    /**
     * Passed unchanged to ImageUtils.saveBitmap on every successful load, whatever the type.
     */
    public final String fileName;

    public CustomizeStickerCallback(CustomizeActivity activity, String fileName, int type) {
        this.type = type;
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final void resourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // No type-specific work happens here: both cases forward the cast Drawable, and any other
        // resource type throws ClassCastException.
        switch (this.type) {
            case 0:
                onDrawableReady((Drawable) resource, model, target, dataSource);
                return;
            default:
                onDrawableReady((Drawable) resource, model, target, dataSource);
                return;
        }
    }

    @Override
    public final void loadFailed(Object model, Target target) {
        int type = this.type;
        CustomizeActivity customizeActivity = this.activity;
        // Both failure branches do the same thing, and no file is written when a load fails.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                // A null logoPath counts as unequal to the empty string here, so it also shows the
                // toast.
                if (!StringsKt.equals(customizeActivity.logoPath, "", false)) {
                    Toast.makeText(customizeActivity, "Connection Error", Toast.LENGTH_SHORT).show();
                }
                // checkNotNull throws NullPointerException if the activity's binding is null at
                // this point.
                CustomizeBinding itemProgressBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(itemProgressBinding);
                itemProgressBinding.progressBar.setVisibility(View.GONE);
                return;
            default:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                if (!StringsKt.equals(customizeActivity.logoPath, "", false)) {
                    Toast.makeText(customizeActivity, "Connection Error", Toast.LENGTH_SHORT).show();
                }
                CustomizeBinding logoProgressBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(logoProgressBinding);
                logoProgressBinding.progressBar.setVisibility(View.GONE);
                return;
        }
    }

    public final void onDrawableReady(Drawable drawable, Object model, Target target, DataSource dataSource) {
        int type = this.type;
        String fileName = this.fileName;
        CustomizeActivity customizeActivity = this.activity;
        // The two branches differ only in which loading view they hide. The progress bar, sticker
        // and save steps are the same.
        switch (type) {
            case 0:
                ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                CustomizeBinding itemViewBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(itemViewBinding);
                itemViewBinding.itemLoadingView.setVisibility(View.INVISIBLE);
                CustomizeBinding itemProgressBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(itemProgressBinding);
                itemProgressBinding.progressBar.setVisibility(View.GONE);
                CustomizeBinding itemStickerBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(itemStickerBinding);
                // The sticker is added before the save call, so the drawable is already on screen
                // even if saving throws.
                DrawableSticker itemSticker = new DrawableSticker(drawable);
                StickerView itemStickerView = itemStickerBinding.stickerView;
                itemStickerView.addSticker(itemSticker);
                // fileName comes from the constructor, so every successful load through one
                // instance is saved under the same name.
                ImageUtils.saveBitmap(customizeActivity, fileName, drawable);
                return;
            // Reached for any type other than 0.
            default:
                ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                CustomizeBinding logoViewBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(logoViewBinding);
                // This branch hides the logo loading view, where type 0 hides the item loading view.
                logoViewBinding.logoLoadingView.setVisibility(View.INVISIBLE);
                CustomizeBinding logoProgressBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(logoProgressBinding);
                logoProgressBinding.progressBar.setVisibility(View.GONE);
                CustomizeBinding logoStickerBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(logoStickerBinding);
                DrawableSticker logoSticker = new DrawableSticker(drawable);
                StickerView logoStickerView = logoStickerBinding.stickerView;
                logoStickerView.addSticker(logoSticker);
                ImageUtils.saveBitmap(customizeActivity, fileName, drawable);
                return;
        }
    }
}
