package app.categories;

import app.callbacks.ImageRequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The mode is stored but never changes behaviour: every branch of every method runs the same code.
 */
public final class ImageLoadListener extends ImageRequestListener {
    public final int mode;

    public ImageLoadListener(int i) {
        this.mode = i;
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
            case 2:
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
            case 2:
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
        switch (mode) {
            case 0:
                views.ViewColors.checkParams(obj, "model", target, "target", dataSource, "dataSource");
                return;
            case 1:
                views.ViewColors.checkParams(obj, "model", target, "target", dataSource, "dataSource");
                return;
            case 2:
                views.ViewColors.checkParams(obj, "model", target, "target", dataSource, "dataSource");
                return;
            default:
                views.ViewColors.checkParams(obj, "model", target, "target", dataSource, "dataSource");
                return;
        }
    }
}
