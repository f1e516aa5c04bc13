package app.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.StickerEditor.StickerView;
import databinding.CustomizeBinding;
import stickers.DrawableSticker;
import views.ViewColors;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Image-load callback for CustomizeActivity. Each successful load adds the drawable to the sticker
 * view as a new sticker. Type 0 hides the placeholder and other types hide the error view. Unlike
 * CustomizeStickerCallback, nothing is saved to a file.
 */
public final class CustomizeImageCallback extends ImageRequestListener {
    // Selects which of the merged callback behaviours runs
    public final int type;
    public final CustomizeActivity activity;

    public CustomizeImageCallback(CustomizeActivity customizeActivity, int i) {
        this.type = i;
        this.activity = customizeActivity;
    }

    /**
     * Every type goes through onDrawableReady. The cast assumes the loaded resource is a Drawable.
     */
    @Override
    public final void resourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        switch (this.type) {
            case 0:
                onDrawableReady((Drawable) obj, obj2, target, dataSource);
                return;
            default:
                onDrawableReady((Drawable) obj, obj2, target, dataSource);
                return;
        }
    }

    /**
     * Failure handling is the same for both types. The toast depends on the check of logoPath
     * against an empty string.
     */
    @Override
    public final void loadFailed(Object obj, Target target) {
        int i = this.type;
        CustomizeActivity customizeActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                if (!StringsKt.equals(customizeActivity.logoPath, "", false)) {
                    Toast.makeText(customizeActivity, "Connection Error", 0).show();
                }
                // The progress bar is hidden whether or not the toast was shown, so the spinner
                // never stays after a failed load.
                CustomizeBinding customizeBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding);
                customizeBinding.progressBar.setVisibility(8);
                return;
            default:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                if (!StringsKt.equals(customizeActivity.logoPath, "", false)) {
                    Toast.makeText(customizeActivity, "Connection Error", 0).show();
                }
                CustomizeBinding customizeBinding2 = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding2);
                customizeBinding2.progressBar.setVisibility(8);
                return;
        }
    }

    public final void onDrawableReady(Drawable drawable, Object obj2, Target target, DataSource dataSource) {
        int i = this.type;
        CustomizeActivity customizeActivity = this.activity;
        switch (i) {
            case 0:
                ViewColors.checkParams(obj2, "model", target, "target", dataSource, "dataSource");
                CustomizeBinding customizeBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding);
                // Type 0 hides the placeholder, while the other branch hides the error view
                // instead.
                customizeBinding.placeholderView.setVisibility(4);
                CustomizeBinding customizeBinding2 = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding2);
                customizeBinding2.progressBar.setVisibility(8);
                CustomizeBinding customizeBinding3 = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding3);
                // A fresh sticker is built on every call, so each successful load adds one more
                // sticker to the view.
                DrawableSticker drawableSticker = new DrawableSticker(drawable);
                StickerView stickerView = customizeBinding3.stickerView;
                stickerView.addSticker(drawableSticker);
                return;
            default:
                ViewColors.checkParams(obj2, "model", target, "target", dataSource, "dataSource");
                CustomizeBinding customizeBinding4 = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding4);
                customizeBinding4.errorView.setVisibility(4);
                CustomizeBinding customizeBinding5 = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding5);
                customizeBinding5.progressBar.setVisibility(8);
                CustomizeBinding customizeBinding6 = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding6);
                DrawableSticker drawableSticker2 = new DrawableSticker(drawable);
                StickerView stickerView2 = customizeBinding6.stickerView;
                stickerView2.addSticker(drawableSticker2);
                return;
        }
    }
}
