/*
 * Saves a freshly loaded image to local storage and then hides that item's progress bar. The ready
 * callback passes the drawable to applyDrawable, which writes it through ImageUtils.saveBitmap
 * under the stored logo path, using the owning adapter's activity. A failed load only checks its
 * arguments and leaves the bar visible. The mode says which adapter type owns the listener.
 */
package app.categories;

import app.callbacks.ImageRequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.category.SeeAllAdapter;

import app.utils.ImageUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadedListener extends ImageRequestListener {
    public final int mode;
    public final String logoPath;
    /**
     * Typed as a plain adapter and cast by mode in applyDrawable, so the owner must match the mode
     * it is paired with.
     */
    public final RecyclerView.Adapter owner;
    public final ProgressBar progressBar;

    public ImageLoadedListener(RecyclerView.Adapter adapter, String logoPath, ProgressBar progressBar, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.logoPath = logoPath;
        this.progressBar = progressBar;
    }

    @Override
    public final void resourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // All three branches do the same thing; mode only matters inside applyDrawable.
        switch (mode) {
            case 0:
                applyDrawable((Drawable) resource, model, target, dataSource);
                return;
            case 1:
                applyDrawable((Drawable) resource, model, target, dataSource);
                return;
            default:
                applyDrawable((Drawable) resource, model, target, dataSource);
                return;
        }
    }

    @Override
    public final void loadFailed(Object model, Target target) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return;
            case 1:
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
        int mode = this.mode;
        View progressBar = this.progressBar;
        String logoPath = this.logoPath;
        RecyclerView.Adapter owner = this.owner;
        // Modes 0 and 1 cast the owner to CategoriesDetailAdapter, and any other value casts it to
        // SeeAllAdapter. A mismatched owner throws ClassCastException before anything is saved.
        switch (mode) {
            case 0:
                views.ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                // The bar is hidden only after saveBitmap returns, so if saving throws, the
                // spinner stays on screen.
                ImageUtils.saveBitmap(((CategoriesDetailAdapter) owner).activity, logoPath, drawable);
                progressBar.setVisibility(View.GONE);
                return;
            case 1:
                views.ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                ImageUtils.saveBitmap(((CategoriesDetailAdapter) owner).activity, logoPath, drawable);
                progressBar.setVisibility(View.GONE);
                return;
            default:
                views.ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                ImageUtils.saveBitmap(((SeeAllAdapter) owner).activity, logoPath, drawable);
                progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
