/*
 * Handles image loads for SaveActivity in two modes. Type 0 uses the loaded drawable as the
 * sticker view's background, while any other type adds it as a sticker. Both modes then pass it to
 * ImageUtils.saveBitmap with fileName. On failure, type 0 resets the same views and clears the
 * background, and other types show a toast. Each step reads the activity's binding again and
 * null-checks it.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import databinding.ActivitySaveBinding;
import stickers.DrawableSticker;
import app.utils.ImageUtils;
import views.ViewColors;
import kotlin.jvm.internal.Intrinsics;

public final class SaveImageCallback extends ImageRequestListener {
    // Selects which of the merged callback behaviours runs
    public final int type;
    /**
     * Provides the binding whose views each branch changes, and the context used for saving and
     * toasts.
     */
    public final SaveActivity activity;
    /**
     * Passed to saveBitmap after a successful load of either kind.
     */
    public final String fileName;

    public SaveImageCallback(SaveActivity activity, String fileName, int type) {
        this.type = type;
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final void resourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Both cases only cast and forward; type makes a difference in the two methods below.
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
        SaveActivity saveActivity = this.activity;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                // The reset runs in a try whose catch returns silently. A null binding, which
                // makes checkNotNull throw NullPointerException, or any view error ends the
                // handler without further effect.
                try {
                    ActivitySaveBinding saveBinding = saveActivity.binding;
                    Intrinsics.checkNotNull(saveBinding);
                    saveBinding.loadingBar.setVisibility(View.GONE);
                    ActivitySaveBinding saveBinding2 = saveActivity.binding;
                    Intrinsics.checkNotNull(saveBinding2);
                    saveBinding2.mainImageview2.setVisibility(View.INVISIBLE);
                    ActivitySaveBinding saveBinding3 = saveActivity.binding;
                    Intrinsics.checkNotNull(saveBinding3);
                    // Passing null removes any background left by an earlier load.
                    saveBinding3.stickerView.setBackground(null);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                // This branch only shows a toast; the loading bar and the image views are left as
                // they are.
                Toast.makeText(saveActivity, "Connection Error", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    public final void onDrawableReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource) {
        int type = this.type;
        String fileName = this.fileName;
        SaveActivity saveActivity = this.activity;
        switch (type) {
            case 0:
                ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                ActivitySaveBinding saveBinding = saveActivity.binding;
                Intrinsics.checkNotNull(saveBinding);
                saveBinding.loadingBar.setVisibility(View.GONE);
                ActivitySaveBinding saveBinding2 = saveActivity.binding;
                Intrinsics.checkNotNull(saveBinding2);
                saveBinding2.mainImageview2.setVisibility(View.INVISIBLE);
                ActivitySaveBinding saveBinding3 = saveActivity.binding;
                Intrinsics.checkNotNull(saveBinding3);
                // Here the drawable becomes the background rather than a sticker, and the same
                // drawable is then saved.
                saveBinding3.stickerView.setBackground(drawable);
                ImageUtils.saveBitmap(saveActivity, fileName, drawable);
                return;
            default:
                ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                ActivitySaveBinding saveBinding4 = saveActivity.binding;
                Intrinsics.checkNotNull(saveBinding4);
                // Unlike type 0, this branch hides mainImageview rather than mainImageview2, and
                // it adds the drawable as a sticker instead of a background.
                saveBinding4.mainImageview.setVisibility(View.INVISIBLE);
                ActivitySaveBinding saveBinding5 = saveActivity.binding;
                Intrinsics.checkNotNull(saveBinding5);
                saveBinding5.loadingBar.setVisibility(View.GONE);
                ActivitySaveBinding saveBinding6 = saveActivity.binding;
                Intrinsics.checkNotNull(saveBinding6);
                DrawableSticker drawableSticker = new DrawableSticker(drawable);
                saveBinding6.stickerView.addSticker(drawableSticker);
                ImageUtils.saveBitmap(saveActivity, fileName, drawable);
                return;
        }
    }
}
