/*
 * Holds the name text of one subcategory row, looked up once by id; a missing id throws at
 * construction, and a view of another type throws at the cast.
 */
package app.category;

import android.view.View;
import android.widget.TextView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class SubCategoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView categoryName;

    public SubCategoryViewHolder(View itemView) {
        super(itemView);

        View nameView = itemView.findViewById(R.id.categort_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.categoryName = (TextView) nameView;
    }
}
