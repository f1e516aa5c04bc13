/*
 * Copies the home screen's loaded categories into the activity, then picks the subcategory list of
 * one category and the item list of one subcategory by the indices given at construction, and
 * finally posts ShowContentTask with mode 10 to the UI thread. Neither index is checked, so an
 * out-of-range value throws IndexOutOfBoundsException before anything is posted.
 */
package app.category;

import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.MainCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SubCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.AddNewSticker.AddCategoryActivity;

import app.screens.HomeFragment;
import app.screens.ShowContentTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Fills the activity's category lists and then updates its UI on the main thread
public final class CategoryLoadTask implements Runnable {

    public final AddCategoryActivity activity;
    public final int categoryIndex;
    public final int subCategoryIndex;

    public CategoryLoadTask(AddCategoryActivity activity, int categoryIndex, int subCategoryIndex) {
        this.activity = activity;
        this.categoryIndex = categoryIndex;
        this.subCategoryIndex = subCategoryIndex;
    }

    @Override
    public final void run() {
        ArrayList mainCategories = activity.mainCategories;
        Intrinsics.checkNotNull(mainCategories);
        // addAll appends, so each run adds HomeFragment.categories after whatever the list already
        // holds, and categoryIndex counts from the start of that combined list.
        mainCategories.addAll(HomeFragment.categories);

        // Reads the same field again, so this is the list just filled.
        ArrayList loadedCategories = activity.mainCategories;
        Intrinsics.checkNotNull(loadedCategories);
        List<SubCategories_ModelClass> subCategories = ((MainCategories_ModelClass) loadedCategories.get(categoryIndex))
                .getMainCategoryChildsArray();
        // activity.subCategories is set before the null check, so it can hold null when that check throws.
        activity.subCategories = subCategories;
        Intrinsics.checkNotNull(subCategories);
        activity.categoryItems = subCategories.get(subCategoryIndex)
                .getSubCategoryChildsArray();

        activity.runOnUiThread(
                new ShowContentTask(activity, 10)
        );
    }
}
