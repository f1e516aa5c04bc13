package app.categories;

import android.view.View;

import app.listeners.MockupClickListener;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.CategoriesDetail_ModelClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a tap on a color swatch by storing its position and asking the save screen to load that
 * item's mockup.
 */
public final class ColorItemClickListener implements View.OnClickListener {

    public final SubCategoriesColorAdapter adapter;

    public final int position;

    public ColorItemClickListener(SubCategoriesColorAdapter subCategoriesColorAdapter, int i) {
        this.adapter = subCategoriesColorAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        SubCategoriesColorAdapter subCategoriesColorAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(subCategoriesColorAdapter, "this$0");
        // Clicks are ignored while a mockup is still loading
        if (!(subCategoriesColorAdapter.progressBar.getVisibility() == 0)) {
            int i = this.position;
            MockupClickListener mockupClickListener = subCategoriesColorAdapter.itemClickListener;
            if (mockupClickListener != null) {
                // The selection moves only when a listener exists, and that listener must be a
                // SaveActivity or the cast fails.
                subCategoriesColorAdapter.selectedPosition = i;
                String thumbnailUrl = ((CategoriesDetail_ModelClass) subCategoriesColorAdapter.items.get(i)).getThumbnailUrl();
                ((SaveActivity) mockupClickListener).loadMockup(thumbnailUrl);
            }
            // This runs whether or not a listener exists.
            subCategoriesColorAdapter.notifyDataSetChanged();
        }
    }
}
