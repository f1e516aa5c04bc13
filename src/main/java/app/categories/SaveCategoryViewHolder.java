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

    public SaveCategoryViewHolder(View view) {
        super(view);
        // Each id must exist in the inflated layout with the cast type, or the cast throws or the
        // field stays null.
        View findViewById = view.findViewById(R.id.categort_name);
        this.categoryName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.categort_icon);
        this.categoryIcon = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.main_layout);
        this.mainLayout = (ConstraintLayout) findViewById3;
        View findViewById4 = view.findViewById(R.id.proIcon);
        this.proIcon = (ImageView) findViewById4;
    }
}
