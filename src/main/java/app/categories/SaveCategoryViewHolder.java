/*
 * Looks up a category row's name, icon, container and pro badge once, when the holder is made, so
 * binding code reaches them through the final fields without searching the view tree again.
 */
package app.categories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one save_design_cat_item_layout row.
 */
public final class SaveCategoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView categoryIcon;
    public final TextView categoryName;
    public final ConstraintLayout mainLayout;
    public final ImageView proIcon;

    /**
     * The view must be the inflated row itself; the super call keeps it as the holder's itemView.
     */
    public SaveCategoryViewHolder(View view) {
        super(view);
        // Each id must exist in the inflated layout with the cast type, or the cast throws or the
        // field stays null.
        View nameView = view.findViewById(R.id.categort_name);
        this.categoryName = (TextView) nameView;
        View iconView = view.findViewById(R.id.categort_icon);
        this.categoryIcon = (ImageView) iconView;
        View layoutView = view.findViewById(R.id.main_layout);
        this.mainLayout = (ConstraintLayout) layoutView;
        View proIconView = view.findViewById(R.id.proIcon);
        this.proIcon = (ImageView) proIconView;
    }
}
