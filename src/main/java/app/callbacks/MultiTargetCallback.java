/*
 * Puts five image-load callbacks in one class, picked by type. For type 0, value is a ProgressBar
 * and owner a SaveActivity: a finished load hides the bar and a failed one shows a toast. Types 1,
 * 2, 3 and any other value treat value as a file name and owner as an adapter. The adapter's
 * activity is used with ImageUtils.saveBitmap to save the loaded drawable. For these types a
 * failed load only checks its arguments.
 */
package app.callbacks;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.categories.CategoryAdapter;
import app.categories.MainCategoriesAdapter;
import app.categories.MainCategoryAdapter;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;
import app.utils.ImageUtils;
import views.ViewColors;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTargetCallback extends ImageRequestListener {
    // Selects which of the merged callback behaviours runs
    public final int type;
    /**
     * Cast according to type: SaveActivity for 0, MainCategoryAdapter for 1, CategoryAdapter for
     * 3, and MainCategoriesAdapter for 2 and every other value.
     */
    public final Object owner;
    /**
     * A ProgressBar for type 0; for every other type, the file name passed to saveBitmap.
     */
    public final Object value;

    public MultiTargetCallback(int type, Object owner, Object value) {
        this.type = type;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void resourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // All five cases do the same forward. The Drawable cast throws ClassCastException for any
        // other resource type.
        switch (this.type) {
            case 0:
                onDrawableReady((Drawable) resource, model, target, dataSource);
                return;
            case 1:
                onDrawableReady((Drawable) resource, model, target, dataSource);
                return;
            case 2:
                onDrawableReady((Drawable) resource, model, target, dataSource);
                return;
            case 3:
                onDrawableReady((Drawable) resource, model, target, dataSource);
                return;
            default:
                onDrawableReady((Drawable) resource, model, target, dataSource);
                return;
        }
    }

    @Override
    public final void loadFailed(Object model, Target target) {
        // Only type 0 reacts to a failure. The other branches return after the argument checks and
        // give no visible sign of the error.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Toast.makeText((SaveActivity) this.owner, "Connection Error", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return;
            default:
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return;
        }
    }

    public final void onDrawableReady(Drawable drawable, Object model, Target target, DataSource dataSource) {
        int type = this.type;
        Object value = this.value;
        Object owner = this.owner;
        switch (type) {
            case 0:
                ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                ((ProgressBar) value).setVisibility(View.GONE);
                return;
            case 1:
                ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                MainCategoryAdapter mainCategoryAdapter = (MainCategoryAdapter) owner;
                String mainCategoryFile = (String) value;
                // The adapter's activity serves as the context for saving.
                ImageUtils.saveBitmap(mainCategoryAdapter.activity, mainCategoryFile, drawable);
                return;
            case 2:
                ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                MainCategoriesAdapter mainCategoriesAdapter = (MainCategoriesAdapter) owner;
                String mainCategoriesFile = (String) value;
                ImageUtils.saveBitmap(mainCategoriesAdapter.activity, mainCategoriesFile, drawable);
                return;
            case 3:
                ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                CategoryAdapter categoryAdapter = (CategoryAdapter) owner;
                String categoryFile = (String) value;
                ImageUtils.saveBitmap(categoryAdapter.activity, categoryFile, drawable);
                return;
            // For example, type 4 or -1 arrives here and, like type 2, must be built with a
            // MainCategoriesAdapter owner.
            default:
                ViewColors.checkParams(model, "model", target, "target", dataSource, "dataSource");
                MainCategoriesAdapter fallbackAdapter = (MainCategoriesAdapter) owner;
                String fallbackFile = (String) value;
                ImageUtils.saveBitmap(fallbackAdapter.activity, fallbackFile, drawable);
                return;
        }
    }
}
