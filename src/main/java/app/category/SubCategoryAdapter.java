/*
 * Shows the subcategory names of one main category as a list with one selected row. The
 * constructor reads the child list of categories at categoryIndex once, and every count and bind
 * uses that list. selectedPosition picks the row drawn with the selected background and white
 * text. Each name gets a CategoryClickListener carrying the adapter, position and holder.
 */
package app.category;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CategoryClickListener;

import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.MainCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SubCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class SubCategoryAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final CategorySelectCallback listener;
    /**
     * Refers to the same list object as subCategories; nothing here copies it.
     */
    public final List subCategoriesCopy;
    public final int categoryIndex;
    public final List subCategories;
    public final List categories;
    /**
     * Starts at 0, so the first row is selected until something changes it; a changed value shows
     * only on rows bound afterwards.
     */
    public int selectedPosition;

    public SubCategoryAdapter(Activity activity, ArrayList categories, int categoryIndex, CategorySelectCallback listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(categories, "my_list");
        this.listener = listener;
        this.activity = activity;

        // categoryIndex must be a valid index into categories, or construction throws.
        List children = ((MainCategories_ModelClass) categories.get(categoryIndex)).getMainCategoryChildsArray();
        this.subCategories = children;
        this.categories = categories;
        this.subCategoriesCopy = children;
        this.categoryIndex = categoryIndex;
    }

    @Override
    public final int getItemCount() {
        return this.subCategories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(this.activity).inflate(R.layout.adcategory_row_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
        return new SubCategoryViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SubCategoryViewHolder holder = (SubCategoryViewHolder) viewHolder;
        // The selected row is highlighted
        if (position == this.selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.bg_continue_premium);
            holder.categoryName.setTextColor(this.activity.getResources().getColor(R.color.white));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_unselected_premium_item);
            holder.categoryName.setTextColor(this.activity.getResources().getColor(R.color.black));
        }
        holder.categoryName.setText(((SubCategories_ModelClass) this.subCategories.get(position)).getSubCategoryName());
        // The listener sits on the name text, not the whole row, so only taps on the text reach
        // it.
        holder.categoryName.setOnClickListener(
                new CategoryClickListener(this, position, holder, 6));
    }
}
