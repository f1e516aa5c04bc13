package app.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one category row: name, icon and root layout. Each id must exist with the cast view type,
 * or construction throws.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final ImageView icon;
    public final TextView name;
    public final ConstraintLayout mainLayout;

    public CategoryViewHolder(View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.categort_name);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.name = (TextView) findViewById;

        View findViewById2 = itemView.findViewById(R.id.categort_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.icon = (ImageView) findViewById2;

        View findViewById3 = itemView.findViewById(R.id.main_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.mainLayout = (ConstraintLayout) findViewById3;
    }
}
