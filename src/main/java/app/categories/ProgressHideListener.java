package app.categories;

import app.callbacks.ImageRequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the given progress bar once an image is ready. All modes run identical code, so the mode
 * value has no effect.
 */
public final class ProgressHideListener extends ImageRequestListener {
    public final ProgressBar progressBar;
    public final int mode;

    public ProgressHideListener(ProgressBar progressBar, int i) {
        this.mode = i;
        this.progressBar = progressBar;
    }

    @Override
    public final void resourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        switch (mode) {
            case 0:
                hideProgress((Drawable) obj, obj2, target, dataSource);
                return;
            case 1:
                hideProgress((Drawable) obj, obj2, target, dataSource);
                return;
            case 2:
                hideProgress((Drawable) obj, obj2, target, dataSource);
                return;
            default:
                hideProgress((Drawable) obj, obj2, target, dataSource);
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

    public final void hideProgress(Drawable drawable, Object obj, Target target, DataSource dataSource) {
        int i = this.mode;
        View view = this.progressBar;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                // 8 is View.GONE, so the bar also stops taking layout space, unlike INVISIBLE.
                view.setVisibility(8);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                view.setVisibility(8);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                view.setVisibility(8);
                return;
            default:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                view.setVisibility(8);
                return;
        }
    }
}
