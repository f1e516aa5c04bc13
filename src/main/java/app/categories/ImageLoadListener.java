/*
 * Receives image load results and acts on them only through argument checks. A finished load
 * passes its drawable and request details to applyDrawable, which only hands them to
 * views.ViewColors.checkParams, and a failed load only checks its arguments. The mode chosen at
 * construction selects a branch, but every branch runs the same code, so mode does not change
 * behaviour.
 */
package app.categories;

import app.callbacks.ImageRequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadListener extends ImageRequestListener {
    public final int mode;

    public ImageLoadListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void resourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The resource is cast to Drawable, so a load of any other resource type throws
        // ClassCastException here.
        switch (mode) {
            case 0:
                applyDrawable((Drawable) resource, model, target, dataSource);
                return;
            case 1:
                applyDrawable((Drawable) resource, model, target, dataSource);
                return;
            case 2:
                applyDrawable((Drawable) resource, model, target, dataSource);
                return;
            default:
                applyDrawable((Drawable) resource, model, target, dataSource);
                return;
        }
    }

    @Override
    public final void loadFailed(Object model, Target target) {
        // Nothing is shown or retried on failure. The only effect is rejecting a null model or
        // target.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return;
            default:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return;
        }
    }

    public final void applyDrawable(Drawable drawable, Object model, Target target, DataSource dataSource) {
        switch (mode) {
            case 0:
                // The drawable is never used here; only model, target and dataSource are passed
                // on, each with its label.
                views.ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                return;
            case 1:
                views.ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                return;
            case 2:
                views.ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                return;
            default:
                views.ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                return;
        }
    }
}
