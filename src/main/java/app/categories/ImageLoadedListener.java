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

/**
 * Saves a loaded image under logoPath, then hides the progress bar. The mode also decides which
 * adapter type owner is expected to be.
 */
public final class ImageLoadedListener extends ImageRequestListener {
    public final int mode;
    public final String logoPath;
    public final RecyclerView.Adapter owner;
    public final ProgressBar progressBar;

    public ImageLoadedListener(RecyclerView.Adapter adapter, String str, ProgressBar progressBar, int i) {
        this.mode = i;
        this.owner = adapter;
        this.logoPath = str;
        this.progressBar = progressBar;
    }

    @Override
    public final void resourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        switch (mode) {
            case 0:
                applyDrawable((Drawable) obj, obj2, target, dataSource);
                return;
            case 1:
                applyDrawable((Drawable) obj, obj2, target, dataSource);
                return;
            default:
                applyDrawable((Drawable) obj, obj2, target, dataSource);
                return;
        }
    }

    @Override
    public final void loadFailed(Object obj, Target target) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return;
            default:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return;
        }
    }

    public final void applyDrawable(Drawable drawable, Object obj, Target target, DataSource dataSource) {
        int i = this.mode;
        View view = this.progressBar;
        String logoPath = this.logoPath;
        RecyclerView.Adapter owner = this.owner;
        switch (i) {
            case 0:
                views.ViewColors.checkParams(obj, "model", target, "target", dataSource, "dataSource");
                // Modes 0 and 1 require owner to be a CategoriesDetailAdapter. Any other mode
                // requires a SeeAllAdapter, and a mismatch throws ClassCastException when the
                // image arrives.
                ImageUtils.saveBitmap(((CategoriesDetailAdapter) owner).activity, logoPath, drawable);
                // The bar is hidden only after saving, so if saving throws, it stays visible.
                view.setVisibility(8);
                return;
            case 1:
                views.ViewColors.checkParams(obj, "model", target, "target", dataSource, "dataSource");
                ImageUtils.saveBitmap(((CategoriesDetailAdapter) owner).activity, logoPath, drawable);
                view.setVisibility(8);
                return;
            default:
                views.ViewColors.checkParams(obj, "model", target, "target", dataSource, "dataSource");
                ImageUtils.saveBitmap(((SeeAllAdapter) owner).activity, logoPath, drawable);
                view.setVisibility(8);
                return;
        }
    }
}
