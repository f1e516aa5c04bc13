/*
 * Posted to the main thread once the item list is ready. It connects the categories dialog's
 * RecyclerView to a new SeeAllAdapter whose clicks go to the activity through a
 * BillingCategoryCallback.
 */
package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;

import app.category.SeeAllAdapter;
import app.premium.BillingCategoryCallback;

/**
 * The main-thread half of loading the categories dialog (mode 5, after CustomizeCategoryRunnable):
 * shows the chosen sub-category's items, whose pick puts the item on the canvas
 * (BillingCategoryCallback mode 0).
 */
public final class CategoryItemsRunnable implements Runnable {
    public final int mode;
    public final CustomizeActivity activity;
    public final RecyclerView recyclerView;

    public CategoryItemsRunnable(int mode, CustomizeActivity activity, RecyclerView recyclerView) {
        this.mode = mode;
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        // Reads activity.subCategoryItems when run, so the list must be filled before this is
        // posted; each run replaces the activity's categoryItemsAdapter with a new one.
        activity.categoryItemsAdapter = new SeeAllAdapter(activity, activity.subCategoryItems, new BillingCategoryCallback(activity, 0));
        // Three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(activity.categoryItemsAdapter);
    }
}
