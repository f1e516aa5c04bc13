/*
 * Shows the children of one subcategory as color swatches and reports the chosen one to the mockup
 * listener. The constructor keeps only the child array of categories[index]. onBindViewHolder
 * paints each swatch from its assets URL, rings the selected one, and on the first bind reports
 * that item so that a mockup loads without a tap. Taps go through ColorItemClickListener, which
 * updates selectedPosition and rebinds the list.
 */
package app.categories;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MockupClickListener;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.CategoriesDetail_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SubCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.ColorWork.CustomCircleView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class SubCategoriesColorAdapter extends RecyclerView.Adapter {
    // Set until the first bound item has been reported to the listener
    public boolean initialSelect;

    /**
     * Progress bar of the mockup view; ColorItemClickListener ignores taps while it is visible.
     */
    public final ProgressBar progressBar;
    public final MockupClickListener mockupClickListener;
    public final List items;
    public int selectedPosition;

    /**
     * The context is checked for null but not stored.
     */
    public SubCategoriesColorAdapter(Context context, List categories, int index, MockupClickListener mockupClickListener, ProgressBar progressBar) {
        this.progressBar = progressBar;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(mockupClickListener, "mockupClickListener");
        this.initialSelect = true;
        // -1 matches no position, so no swatch has the ring until one is tapped.
        this.selectedPosition = -1;
        this.mockupClickListener = mockupClickListener;
        // The index must be within categories, and only that subcategory's child array is kept.
        this.items = ((SubCategories_ModelClass) categories.get(index)).getSubCategoryChildsArray();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        View view = colorViewHolder.itemView;
        List list = this.items;
        CategoriesDetail_ModelClass item = (CategoriesDetail_ModelClass) list.get(position);
        // Reports whichever item binds first, usually position 0, then clears the flag so that
        // later binds do not reload the mockup; the flag is cleared even when there is no
        // listener.
        if (this.initialSelect) {
            MockupClickListener mockupClickListener = this.mockupClickListener;
            if (mockupClickListener != null) {
                String thumbnailUrl = ((CategoriesDetail_ModelClass) list.get(position)).getThumbnailUrl();
                ((SaveActivity) mockupClickListener).loadMockup(thumbnailUrl);
            }
            this.initialSelect = false;
        }
        // The assets URL of a color item holds the color string
        String assetsUrl = item.getAssetsUrl();
        // For example, "#FF0000" paints the swatch red. A string that Color.parseColor rejects
        // throws inside the try, which leaves the swatch color unset, although the background has
        // already been applied.
        try {
            if (this.selectedPosition == position) {
                view.setBackgroundResource(R.drawable.bg_greystrokeround);
            } else {
                view.setBackgroundResource(0);
            }
            CustomCircleView customCircleView = colorViewHolder.colorView;
            Intrinsics.checkNotNull(customCircleView);
            customCircleView.setColor(Color.parseColor(assetsUrl));
        } catch (Exception ignored) {
        }
        // Set outside the try, so a swatch with an unparsable color can still be tapped.
        view.setOnClickListener(new ColorItemClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.user_recycleritemtextcolor, recyclerView, false);
        Intrinsics.checkNotNull(itemView);
        return new ColorViewHolder(itemView);
    }
}
