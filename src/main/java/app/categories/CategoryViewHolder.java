/*
 * Holds the name text, icon and tappable layout of one main-category row, looked up once from the
 * inflated view so that binding does not search again.
 */
package app.categories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView categoryName;
    public final ImageView categoryIcon;
    public final ConstraintLayout mainLayout;

    public CategoryViewHolder(View view) {
        super(view);
        // Each lookup fails at once through its null check if the layout lacks the id, rather than
        // later during binding.
        View nameView = view.findViewById(R.id.categort_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.categoryName = (TextView) nameView;
        View iconView = view.findViewById(R.id.categort_icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.categoryIcon = (ImageView) iconView;
        View layoutView = view.findViewById(R.id.main_layout);
        Intrinsics.checkNotNullExpressionValue(layoutView, "findViewById(...)");
        this.mainLayout = (ConstraintLayout) layoutView;
    }
}
