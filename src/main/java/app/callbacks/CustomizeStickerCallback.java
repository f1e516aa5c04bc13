package app.callbacks;

import android.graphics.drawable.Drawable;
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
 * then saves it under fileName. Type 0 hides the placeholder and other types hide the error view.
 */
public final class CustomizeStickerCallback extends ImageRequestListener {
    // Selects which of the merged callback behaviours runs
    public final int type;
    public final CustomizeActivity activity;
    public final String fileName;

    public CustomizeStickerCallback(CustomizeActivity customizeActivity, String str, int i) {
        this.type = i;
        this.activity = customizeActivity;
        this.fileName = str;
    }

    /**
     * Both branches are identical; only onDrawableReady looks at type.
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
                // The progress bar is hidden on every failure, whether or not a toast was shown.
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
        String str = this.fileName;
        CustomizeActivity customizeActivity = this.activity;
        switch (i) {
            case 0:
                ViewColors.checkParams(obj2, "model", target, "target", dataSource, "dataSource");
                CustomizeBinding customizeBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding);
                customizeBinding.placeholderView.setVisibility(4);
                CustomizeBinding customizeBinding2 = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding2);
                customizeBinding2.progressBar.setVisibility(8);
                CustomizeBinding customizeBinding3 = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding3);
                // The sticker is added before the save, so the drawable is on screen even when
                // saving produces nothing.
                DrawableSticker drawableSticker = new DrawableSticker(drawable);
                StickerView stickerView = customizeBinding3.stickerView;
                stickerView.addSticker(drawableSticker);
                ImageUtils.saveBitmap(customizeActivity, str, drawable);
                return;
            default:
                ViewColors.checkParams(obj2, "model", target, "target", dataSource, "dataSource");
                CustomizeBinding customizeBinding4 = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding4);
                // This branch hides the error view, where type 0 hides the placeholder.
                customizeBinding4.errorView.setVisibility(4);
                CustomizeBinding customizeBinding5 = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding5);
                customizeBinding5.progressBar.setVisibility(8);
                CustomizeBinding customizeBinding6 = customizeActivity.binding;
                Intrinsics.checkNotNull(customizeBinding6);
                // A new sticker is made on each call, so repeated loads add more stickers.
                DrawableSticker drawableSticker2 = new DrawableSticker(drawable);
                StickerView stickerView2 = customizeBinding6.stickerView;
                stickerView2.addSticker(drawableSticker2);
                ImageUtils.saveBitmap(customizeActivity, str, drawable);
                return;
        }
    }
}
