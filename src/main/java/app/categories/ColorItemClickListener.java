/*
 * Handles a tap on one color swatch of SubCategoriesColorAdapter. It records the tapped position,
 * asks the listener, cast to SaveActivity, to load that item's mockup, and rebinds the list so
 * that the highlight moves.
 */
package app.categories;

import android.view.View;

import app.listeners.MockupClickListener;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.CategoriesDetail_ModelClass;

import kotlin.jvm.internal.Intrinsics;

public final class ColorItemClickListener implements View.OnClickListener {

    public final SubCategoriesColorAdapter adapter;

    public final int position;

    public ColorItemClickListener(SubCategoriesColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SubCategoriesColorAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Clicks are ignored while a mockup is still loading
        if (!(adapter.progressBar.getVisibility() == View.VISIBLE)) {
            int position = this.position;
            // The listener is cast to SaveActivity, so any other implementation would fail here
            // with a ClassCastException; selectedPosition only changes when a listener exists.
            MockupClickListener mockupClickListener = adapter.mockupClickListener;
            if (mockupClickListener != null) {
                adapter.selectedPosition = position;
                String thumbnailUrl = ((CategoriesDetail_ModelClass) adapter.items.get(position)).getThumbnailUrl();
                ((SaveActivity) mockupClickListener).loadMockup(thumbnailUrl);
            }
            // notifyDataSetChanged rebinds every row, which moves the grey ring to the new
            // selection.
            adapter.notifyDataSetChanged();
        }
    }
}
