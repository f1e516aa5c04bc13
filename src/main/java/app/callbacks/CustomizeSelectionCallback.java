package app.callbacks;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;

import app.category.SubCategoryAdapter;
import app.screens.HomeFragment;
import app.listeners.MainCategoryClickListener;

/**
 * A tap on a main category loads its first sub-category. It then rebuilds the sub-category list
 * unless that category was already selected.
 */
public final class CustomizeSelectionCallback implements MainCategoryClickListener {
    public final CustomizeActivity activity;
    public final RecyclerView categoryView;
    public final RecyclerView subCategoryView;

    public CustomizeSelectionCallback(CustomizeActivity customizeActivity, RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.activity = customizeActivity;
        this.categoryView = recyclerView;
        this.subCategoryView = recyclerView2;
    }

    @Override // listeners.MainCategoryClickListener
    public final void onSelect(int i2) {
        int defaultIndex = CustomizeActivity.DEFAULT_INDEX;
        CustomizeActivity customizeActivity = this.activity;
        RecyclerView categoryView = this.categoryView;
        // loadTab runs before the duplicate check, so tapping the selected category still reloads
        // its sub-category 0.
        customizeActivity.loadItems(i2, 0, categoryView);
        if (i2 == customizeActivity.selectedCategory) {
            Toast.makeText(customizeActivity, "Already Selected ", 1).show();
            return;
        }
        // The new adapter starts on i2 and reports picks through CustomizeItemCallback with action
        // 1.
        customizeActivity.selectedCategory = i2;
        customizeActivity.subCategoryAdapter = new SubCategoryAdapter(customizeActivity, HomeFragment.categories, i2,
                new CustomizeItemCallback(customizeActivity, categoryView, 1));
        RecyclerView subCategoryView = this.subCategoryView;
        // Orientation 0 is horizontal, without reversed layout.
        subCategoryView.setLayoutManager(new LinearLayoutManager(customizeActivity, 0, false));
        subCategoryView.setAdapter(customizeActivity.subCategoryAdapter);
    }
}
