package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SeeAllActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.MainCategories_ModelClass;

import java.util.ArrayList;

import app.categories.CategoriesDetailAdapter;
import app.screens.HomeFragment;
import layouts.SeeAllBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable whose step is chosen by kind: 0 loads the category data off the UI thread, and any
 * other value builds the grid.
 */
public final class SeeAllSetupTask implements Runnable {

    public final int kind;

    public final SeeAllActivity activity;

    public SeeAllSetupTask(SeeAllActivity seeAllActivity, int i) {
        this.kind = i;
        this.activity = seeAllActivity;
    }

    // Kind 0 fills the category list and posts kind 1 to the UI thread; kind 1 sets up the grid.
    @Override
    public final void run() {
        int i = this.kind;
        SeeAllActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = SeeAllActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                ArrayList arrayList = activity.categories;
                Intrinsics.checkNotNull(arrayList);
                // addAll appends to the list, so running kind 0 twice on the same activity
                // duplicates every category.
                arrayList.addAll(HomeFragment.categories);

                ArrayList arrayList2 = activity.categories;
                Intrinsics.checkNotNull(arrayList2);

                // selectedPosition must be a valid index into categories after the append, or get
                // throws IndexOutOfBoundsException.
                activity.subCategories = ((MainCategories_ModelClass) arrayList2.get(activity.selectedPosition)).getMainCategoryChildsArray();

                // Views may only be touched on the UI thread, so the grid setup is posted there
                // rather than run here.
                activity.runOnUiThread(new SeeAllSetupTask(activity, 1));

                return;
            default:
                int i3 = SeeAllActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                ArrayList arrayList3 = activity.subCategoryItems;
                Intrinsics.checkNotNull(arrayList3);
                CategoriesDetailAdapter categoriesDetailAdapter = new CategoriesDetailAdapter(activity, arrayList3, 1);

                // Fixed size lets the RecyclerView skip re-measuring itself when the adapter
                // contents change.
                SeeAllBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                ((RecyclerView) binding.recyclerView).setHasFixedSize(true);

                SeeAllBinding binding2 = activity.binding;
                Intrinsics.checkNotNull(binding2);
                ((RecyclerView) binding2.recyclerView).setLayoutManager(new GridLayoutManager(activity, 3, 1, false));

                SeeAllBinding binding3 = activity.binding;
                Intrinsics.checkNotNull(binding3);
                ((RecyclerView) binding3.recyclerView).setAdapter(categoriesDetailAdapter);

                return;
        }
    }
}
