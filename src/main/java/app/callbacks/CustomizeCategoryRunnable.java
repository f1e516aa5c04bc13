/*
 * Loads the category data for the customize screen and then hands the display step to the UI
 * thread. run appends the shared HomeFragment.categories to the activity's mainCategories and
 * takes the main category at mainPosition. It stores that category's children as subCategories and
 * the child items at subPosition as subCategoryItems. It then posts a CategoryItemsRunnable with
 * action 5, built from the same activity and RecyclerView.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.MainCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SubCategories_ModelClass;

import app.screens.HomeFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CustomizeCategoryRunnable implements Runnable {
    public final CustomizeActivity activity;
    public final int mainPosition;
    public final int subPosition;
    public final RecyclerView recyclerView;

    public CustomizeCategoryRunnable(CustomizeActivity activity, int mainPosition, int subPosition, RecyclerView recyclerView) {
        this.activity = activity;
        this.mainPosition = mainPosition;
        this.subPosition = subPosition;
        this.recyclerView = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CustomizeActivity customizeActivity = this.activity;
        Intrinsics.checkNotNullParameter(customizeActivity, "this$0");
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNullParameter(recyclerView, "$rvSelectedCategory");
        ArrayList mainCategories = customizeActivity.mainCategories;
        Intrinsics.checkNotNull(mainCategories);
        // The shared list is appended, not swapped in, so mainPosition indexes the combined list;
        // when mainCategories starts empty, position 2 is the third shared category.
        mainCategories.addAll(HomeFragment.categories);
        // Both positions must be in range of their lists, or get throws IndexOutOfBoundsException
        // before any UI work is posted.
        List<SubCategories_ModelClass> subCategories = ((MainCategories_ModelClass) mainCategories.get(this.mainPosition))
                .getMainCategoryChildsArray();
        customizeActivity.subCategories = subCategories;
        Intrinsics.checkNotNull(subCategories);
        customizeActivity.subCategoryItems = subCategories.get(this.subPosition).getSubCategoryChildsArray();
        // runOnUiThread runs the display step at once when already on the UI thread, and otherwise
        // queues it there.
        customizeActivity.runOnUiThread(new CategoryItemsRunnable(5, customizeActivity, recyclerView));
    }
}
