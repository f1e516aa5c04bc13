/*
 * Hides a progress bar once its image has loaded. The ready callback casts the resource to
 * Drawable and passes it to hideProgress, which checks that model, target and dataSource are
 * non-null and sets the bar to GONE. A failed load only checks its arguments, so the bar stays
 * visible. Every mode runs the same code, so the mode given at construction does not change the
 * outcome.
 */
package app.categories;

import app.callbacks.ImageRequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressHideListener extends ImageRequestListener {
    public final ProgressBar progressBar;
    public final int mode;

    public ProgressHideListener(ProgressBar progressBar, int mode) {
        this.mode = mode;
        this.progressBar = progressBar;
    }

    @Override
    public final void resourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // A resource that is not a Drawable throws ClassCastException at the cast, and the bar is
        // not hidden.
        switch (mode) {
            case 0:
                hideProgress((Drawable) resource, model, target, dataSource);
                return;
            case 1:
                hideProgress((Drawable) resource, model, target, dataSource);
                return;
            case 2:
                hideProgress((Drawable) resource, model, target, dataSource);
                return;
            default:
                hideProgress((Drawable) resource, model, target, dataSource);
                return;
        }
    }

    @Override
    public final void loadFailed(Object model, Target target) {
        // On failure nothing changes on screen; a null model or target is rejected and the method
        // returns.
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

    /**
     * The drawable itself is never read; only the fact that a load finished matters here.
     */
    public final void hideProgress(Drawable drawable, Object model, Target target, DataSource dataSource) {
        int mode = this.mode;
        // The bar is held as a plain View because only its visibility changes.
        View progressBar = this.progressBar;
        switch (mode) {
            case 0:
                // A null model, target or dataSource throws before the bar is hidden, so the
                // spinner stays up in that case.
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                // GONE, unlike INVISIBLE, also stops the bar taking layout space.
                progressBar.setVisibility(View.GONE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                progressBar.setVisibility(View.GONE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                progressBar.setVisibility(View.GONE);
                return;
            default:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
