package app.callbacks;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.categories.CategoryAdapter;
import app.categories.MainCategoriesAdapter;
import app.categories.MainCategoryAdapter;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;
import app.utils.ImageUtils;
import views.ViewColors;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared image-load callback whose owner and value types depend on type. Type 0 takes a
 * SaveActivity and a ProgressBar. Type 1 takes a MainCategoryAdapter and a file name, type 3 a
 * CategoryAdapter and a file name, and type 2 and any other type a MainCategoriesAdapter and a
 * file name. A mismatched pair fails with ClassCastException when the callback fires.
 */
public final class MultiTargetCallback extends ImageRequestListener {
    // Selects which of the merged callback behaviours runs
    public final int type;
    public final Object owner;
    public final Object value;

    public MultiTargetCallback(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.value = obj2;
    }

    /**
     * Each branch is identical; only onDrawableReady looks at type.
     */
    @Override
    public final void resourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        switch (this.type) {
            case 0:
                onDrawableReady((Drawable) obj, obj2, target, dataSource);
                return;
            case 1:
                onDrawableReady((Drawable) obj, obj2, target, dataSource);
                return;
            case 2:
                onDrawableReady((Drawable) obj, obj2, target, dataSource);
                return;
            case 3:
                onDrawableReady((Drawable) obj, obj2, target, dataSource);
                return;
            default:
                onDrawableReady((Drawable) obj, obj2, target, dataSource);
                return;
        }
    }

    /**
     * Only type 0 reports a failed load, with a toast on the owning SaveActivity. Other types
     * leave no trace of the failure.
     */
    @Override
    public final void loadFailed(Object obj, Target target) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Toast.makeText((SaveActivity) this.owner, "Connection Error", 0).show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return;
            default:
                Intrinsics.checkNotNullParameter(obj, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                return;
        }
    }

    public final void onDrawableReady(Drawable drawable, Object obj2, Target target, DataSource dataSource) {
        int i = this.type;
        Object obj3 = this.value;
        Object obj4 = this.owner;
        switch (i) {
            case 0:
                // Type 0 only hides its progress bar; the loaded drawable is not used.
                ViewColors.checkParams(obj2, "model", target, "target", dataSource, "dataSource");
                ((ProgressBar) obj3).setVisibility(8);
                return;
            case 1:
                ViewColors.checkParams(obj2, "model", target, "target", dataSource, "dataSource");
                MainCategoryAdapter mainCategoryAdapter = (MainCategoryAdapter) obj4;
                String str = (String) obj3;
                // The save goes through the adapter's activity, so that field must be set before
                // the load completes.
                ImageUtils.saveBitmap(mainCategoryAdapter.activity, str, drawable);
                return;
            case 2:
                ViewColors.checkParams(obj2, "model", target, "target", dataSource, "dataSource");
                MainCategoriesAdapter mainCategoriesAdapter = (MainCategoriesAdapter) obj4;
                String str2 = (String) obj3;
                ImageUtils.saveBitmap(mainCategoriesAdapter.activity, str2, drawable);
                return;
            case 3:
                ViewColors.checkParams(obj2, "model", target, "target", dataSource, "dataSource");
                CategoryAdapter categoryAdapter = (CategoryAdapter) obj4;
                String str3 = (String) obj3;
                ImageUtils.saveBitmap(categoryAdapter.activity, str3, drawable);
                return;
            // Any other type behaves exactly like type 2.
            default:
                ViewColors.checkParams(obj2, "model", target, "target", dataSource, "dataSource");
                MainCategoriesAdapter mainCategoriesAdapter2 = (MainCategoriesAdapter) obj4;
                String str4 = (String) obj3;
                ImageUtils.saveBitmap(mainCategoriesAdapter2.activity, str4, drawable);
                return;
        }
    }
}
