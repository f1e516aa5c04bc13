/*
 * Sets up the see-all screen in two passes chosen by kind. Pass 0 copies the home screen's static
 * category list and picks the children of the selected category. It then hands pass 1 to the UI
 * thread, which builds a three-column grid and attaches its adapter. The two passes share state
 * only through the activity's fields.
 */
package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SeeAllActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.MainCategories_ModelClass;

import java.util.ArrayList;

import app.categories.CategoriesDetailAdapter;
import app.screens.HomeFragment;
import layouts.SeeAllBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SeeAllSetupTask implements Runnable {

    public final int kind;

    public final SeeAllActivity activity;

    public SeeAllSetupTask(SeeAllActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Kind 0 fills the category list and posts kind 1 to the UI thread; kind 1 sets up the grid.
    @Override
    public final void run() {
        int kind = this.kind;
        SeeAllActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                ArrayList categories = activity.categories;
                Intrinsics.checkNotNull(categories);
                // addAll appends, so running pass 0 twice lists every category twice.
                // selectedPosition indexes the combined list and must be below its size, or get
                // throws.
                categories.addAll(HomeFragment.categories);

                ArrayList appendedCategories = activity.categories;
                Intrinsics.checkNotNull(appendedCategories);

                activity.subCategories = ((MainCategories_ModelClass) appendedCategories.get(activity.selectedPosition)).getMainCategoryChildsArray();

                // runOnUiThread runs the grid setup at once when called on the UI thread and posts
                // it otherwise.
                activity.runOnUiThread(new SeeAllSetupTask(activity, 1));

                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");

                ArrayList subCategoryItems = activity.subCategoryItems;
                Intrinsics.checkNotNull(subCategoryItems);
                // The adapter is built from subCategoryItems, which must be non-null at this
                // point.
                CategoriesDetailAdapter categoriesDetailAdapter = new CategoriesDetailAdapter(activity, subCategoryItems, 1);

                SeeAllBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                // setHasFixedSize lets the RecyclerView skip a relayout when adapter changes don't
                // alter its own size.
                binding.recyclerView.setHasFixedSize(true);

                SeeAllBinding binding2 = activity.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));

                SeeAllBinding binding3 = activity.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.recyclerView.setAdapter(categoriesDetailAdapter);

                return;
        }
    }
}
