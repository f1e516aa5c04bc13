/*
 * Runs after an interstitial finishes and completes the category selection. It asks the
 * SaveActivity behind the adapter's click listener to show the subcategories for the chosen
 * position, then moves the adapter's highlight from the old row to the new one.
 */
package app.categories;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;

import java.util.List;

import app.ads.AdCallback;

public final class SaveSelectionCallback implements AdCallback {
    public final CategoryAdapter adapter;
    public final int position;
    public final List items;

    public SaveSelectionCallback(CategoryAdapter adapter, int position, List items) {
        this.adapter = adapter;
        this.position = position;
        this.items = items;
    }

    @Override // app.ads.AdCallback
    public final void onComplete() {
        CategoryAdapter categoryAdapter = this.adapter;
        ((SaveActivity) categoryAdapter.itemClickListener).showSubCategories(this.position, this.items);
        categoryAdapter.notifyItemChanged(categoryAdapter.selectedPosition);
        categoryAdapter.selectedPosition = this.position;
        categoryAdapter.notifyItemChanged(this.position);
    }
}
