package app.categories;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import t1.f0_2;

import app.category.SeeAllAdapter;

import storage.ImageStorage;

/**
 * Saves a loaded image under logoPath, then hides the progress bar. The mode also decides which
 * adapter type owner is expected to be.
 */
public final class ImageLoadedListener implements p4.e_2 {
    public final int mode;
    public final String logoPath;
    public final f0_2 owner;
    public final ProgressBar progressBar;

    public ImageLoadedListener(f0_2 adapter, String str, ProgressBar progressBar, int i) {
        this.mode = i;
        this.owner = adapter;
        this.logoPath = str;
        this.progressBar = progressBar;
    }

    @Override
    public final void a(Object obj, Object obj2, q4.e_2 target, b4.a_2 dataSource, boolean z) {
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
    public final void b(Object obj, q4.e_2 target) {
        switch (mode) {
            case 0:
                o6.k_2.m(obj, "model");
                o6.k_2.m(target, "target");
                return;
            case 1:
                o6.k_2.m(obj, "model");
                o6.k_2.m(target, "target");
                return;
            default:
                o6.k_2.m(obj, "model");
                o6.k_2.m(target, "target");
                return;
        }
    }

    public final void applyDrawable(Drawable drawable, Object obj, q4.e_2 target, b4.a_2 dataSource) {
        int i = this.mode;
        View view = this.progressBar;
        String logoPath = this.logoPath;
        f0_2 owner = this.owner;
        switch (i) {
            case 0:
                g4.c_2.r(obj, "model", target, "target", dataSource, "dataSource");
                // Modes 0 and 1 require owner to be a CategoriesDetailAdapter. Any other mode
                // requires a SeeAllAdapter, and a mismatch throws ClassCastException when the
                // image arrives.
                ImageStorage.saveDrawable(((CategoriesDetailAdapter) owner).activity, logoPath, drawable);
                // The bar is hidden only after saving, so if saving throws, it stays visible.
                view.setVisibility(8);
                return;
            case 1:
                g4.c_2.r(obj, "model", target, "target", dataSource, "dataSource");
                ImageStorage.saveDrawable(((CategoriesDetailAdapter) owner).activity, logoPath, drawable);
                view.setVisibility(8);
                return;
            default:
                g4.c_2.r(obj, "model", target, "target", dataSource, "dataSource");
                ImageStorage.saveDrawable(((SeeAllAdapter) owner).activity, logoPath, drawable);
                view.setVisibility(8);
                return;
        }
    }
}
