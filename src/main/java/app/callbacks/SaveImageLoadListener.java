/*
 * Applies Glide load results to the save screen's binding. resourceReady casts the resource to a
 * Drawable and passes it to handleResourceReady. With action 0, that method sets the drawable as
 * the stickerView background and hides mainImageview2. With any other action, it adds the drawable
 * to stickerView as a new DrawableSticker and hides mainImageview. Both branches hide the loading
 * bar. On failure, action 0 clears the background and hides the loading views, while other actions
 * only show a Connection Error toast.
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
import kotlin.jvm.internal.Intrinsics;

public final class SaveImageLoadListener extends ImageRequestListener {
    public final int action;
    public final SaveActivity activity;

    public SaveImageLoadListener(SaveActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void resourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (this.action) {
            case 0:
                // The cast assumes the request loads drawables; a resource of another type throws
                // ClassCastException here.
                handleResourceReady((Drawable) resource, model, target, dataSource);
                break;
            default:
                handleResourceReady((Drawable) resource, model, target, dataSource);
                break;
        }
    }

    @Override
    public final void loadFailed(Object model, Target target) {
        int action = this.action;
        SaveActivity saveActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                // A missing binding makes checkNotNull throw, and the catch turns that into a
                // silent end to failure handling.
                try {
                    ActivitySaveBinding binding = saveActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.loadingBar.setVisibility(View.GONE);
                    ActivitySaveBinding binding2 = saveActivity.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.mainImageview2.setVisibility(View.INVISIBLE);
                    ActivitySaveBinding binding3 = saveActivity.binding;
                    Intrinsics.checkNotNull(binding3);
                    // Clearing the background leaves the sticker canvas blank when its image
                    // cannot be loaded.
                    binding3.stickerView.setBackground(null);
                } catch (Exception e) {
                    // The views may no longer be available
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                // This branch leaves the loading bar and placeholder as they were and only informs
                // the user.
                Toast.makeText(saveActivity, "Connection Error", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public final void handleResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource) {
        int action = this.action;
        SaveActivity saveActivity = this.activity;
        switch (action) {
            case 0:
                views.ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                ActivitySaveBinding binding = saveActivity.binding;
                Intrinsics.checkNotNull(binding);
                binding.mainImageview2.setVisibility(View.INVISIBLE);
                ActivitySaveBinding binding2 = saveActivity.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.loadingBar.setVisibility(View.GONE);
                ActivitySaveBinding binding3 = saveActivity.binding;
                Intrinsics.checkNotNull(binding3);
                // As a background, the drawable sits under the stickers instead of becoming one of
                // them.
                binding3.stickerView.setBackground(drawable);
                break;
            default:
                views.ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                ActivitySaveBinding binding4 = saveActivity.binding;
                Intrinsics.checkNotNull(binding4);
                binding4.mainImageview.setVisibility(View.INVISIBLE);
                ActivitySaveBinding binding5 = saveActivity.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.loadingBar.setVisibility(View.GONE);
                ActivitySaveBinding binding6 = saveActivity.binding;
                Intrinsics.checkNotNull(binding6);
                // A new DrawableSticker is built for every successful load with this action and
                // passed to addSticker.
                DrawableSticker sticker = new DrawableSticker(drawable);
                binding6.stickerView.addSticker(sticker);
                break;
        }
    }
}
