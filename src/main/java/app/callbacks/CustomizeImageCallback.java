/*
 * resourceReady casts the loaded resource to Drawable and passes it to onDrawableReady. That
 * method reads the activity's CustomizeBinding again and null-checks it before each view change.
 * loadFailed only reports the error and clears the progress bar. All state lives in the
 * CustomizeActivity: its binding, its logoPath and its sticker view.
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
import views.ViewColors;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Image-load callback for CustomizeActivity. Each successful load adds the drawable to the sticker
 * view as a new sticker. Type 0 hides the item loading view and other types hide the logo loading
 * view. Unlike CustomizeStickerCallback, nothing is saved to a file.
 */
public final class CustomizeImageCallback extends ImageRequestListener {
    // Selects which of the merged callback behaviours runs
    public final int type;
    /**
     * Gives every handler the binding, logoPath and the Context used for toasts.
     */
    public final CustomizeActivity activity;

    public CustomizeImageCallback(CustomizeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void resourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Both branches are identical; type only matters in onDrawableReady. A resource that is
        // not a Drawable throws ClassCastException here.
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
        // The two failure branches are identical: whether a toast appears depends on logoPath, and
        // the progress bar is removed either way.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                // Kotlin's StringsKt.equals treats null as unequal to a non-null string, so a null
                // logoPath also shows the toast.
                if (!StringsKt.equals(customizeActivity.logoPath, "", false)) {
                    Toast.makeText(customizeActivity, "Connection Error", Toast.LENGTH_SHORT).show();
                }
                // binding is read again and checked before each use. checkNotNull throws
                // NullPointerException if the activity's binding is null.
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
        CustomizeActivity customizeActivity = this.activity;
        switch (type) {
            case 0:
                ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                CustomizeBinding itemViewBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(itemViewBinding);
                // Type 0 hides the item loading view, while the other branch hides the logo loading
                // view instead.
                itemViewBinding.itemLoadingView.setVisibility(View.INVISIBLE);
                CustomizeBinding itemProgressBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(itemProgressBinding);
                // GONE takes the progress bar out of the layout, while the loading view above is
                // only made INVISIBLE and keeps its space.
                itemProgressBinding.progressBar.setVisibility(View.GONE);
                CustomizeBinding itemStickerBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(itemStickerBinding);
                // Each load wraps the drawable in a new DrawableSticker, so repeated loads add
                // more stickers instead of replacing one.
                DrawableSticker itemSticker = new DrawableSticker(drawable);
                StickerView itemStickerView = itemStickerBinding.stickerView;
                itemStickerView.addSticker(itemSticker);
                return;
            // Every nonzero type takes this branch.
            default:
                ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                CustomizeBinding logoViewBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(logoViewBinding);
                logoViewBinding.logoLoadingView.setVisibility(View.INVISIBLE);
                CustomizeBinding logoProgressBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(logoProgressBinding);
                logoProgressBinding.progressBar.setVisibility(View.GONE);
                CustomizeBinding logoStickerBinding = customizeActivity.binding;
                Intrinsics.checkNotNull(logoStickerBinding);
                DrawableSticker logoSticker = new DrawableSticker(drawable);
                StickerView logoStickerView = logoStickerBinding.stickerView;
                logoStickerView.addSticker(logoSticker);
                return;
        }
    }
}
