/*
 * Handles a tap on a main category in the customize screen. onSelect always loads sub-category 0
 * of the tapped category into categoryView. For a category other than the current one, it also
 * records it as selectedCategory and rebuilds the horizontal sub-category strip in subCategoryView
 * with a new SubCategoryAdapter over HomeFragment.categories. Taps in that strip come back through
 * CustomizeItemCallback to loadItems, using the same categoryView.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;

import app.category.SubCategoryAdapter;
import app.screens.HomeFragment;
import app.listeners.MainCategoryClickListener;

public final class CustomizeSelectionCallback implements MainCategoryClickListener {
    public final CustomizeActivity activity;
    public final RecyclerView categoryView;
    public final RecyclerView subCategoryView;

    public CustomizeSelectionCallback(CustomizeActivity activity, RecyclerView categoryView, RecyclerView subCategoryView) {
        this.activity = activity;
        this.categoryView = categoryView;
        this.subCategoryView = subCategoryView;
    }

    @Override // listeners.MainCategoryClickListener
    public final void onSelect(int position) {
        CustomizeActivity customizeActivity = this.activity;
        RecyclerView categoryView = this.categoryView;
        // loadItems runs before the duplicate check, so tapping the selected category still reloads
        // its sub-category 0.
        customizeActivity.loadItems(position, 0, categoryView);
        // selectedCategory is only updated below, so the toast appears on a second tap of the same
        // position and the strip is left as it was.
        if (position == customizeActivity.selectedCategory) {
            Toast.makeText(customizeActivity, "Already Selected ", Toast.LENGTH_LONG).show();
            return;
        }
        // The new adapter starts on position and reports picks through CustomizeItemCallback with action
        // 1.
        customizeActivity.selectedCategory = position;
        customizeActivity.subCategoryAdapter = new SubCategoryAdapter(customizeActivity, HomeFragment.categories, position,
                new CustomizeItemCallback(customizeActivity, categoryView, 1));
        RecyclerView subCategoryView = this.subCategoryView;
        // A fresh horizontal LinearLayoutManager is set on each change of category, before the new
        // adapter is attached.
        subCategoryView.setLayoutManager(new LinearLayoutManager(customizeActivity, LinearLayoutManager.HORIZONTAL, false));
        subCategoryView.setAdapter(customizeActivity.subCategoryAdapter);
    }
}
