/*
 * Holds the name text, icon image and row layout of one category row, looked up by id once when
 * the holder is built.
 */
package app.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final ImageView icon;
    public final TextView name;
    public final ConstraintLayout mainLayout;

    public CategoryViewHolder(View itemView) {
        super(itemView);

        View nameView = itemView.findViewById(R.id.categort_name);
        // Each lookup is checked, so a layout missing one of these ids throws at construction
        // rather than at bind time, and a view of another type throws at its cast.
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.name = (TextView) nameView;

        View iconView = itemView.findViewById(R.id.categort_icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.icon = (ImageView) iconView;

        View layoutView = itemView.findViewById(R.id.main_layout);
        Intrinsics.checkNotNullExpressionValue(layoutView, "findViewById(...)");
        this.mainLayout = (ConstraintLayout) layoutView;
    }
}
