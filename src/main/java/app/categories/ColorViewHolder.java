/*
 * Keeps the circle view that SubCategoriesColorAdapter paints with each item's color.
 */
package app.categories;

import android.view.View;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.ColorWork.CustomCircleView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public final CustomCircleView colorView;

    public ColorViewHolder(View view) {
        super(view);
        this.colorView = (CustomCircleView) view.findViewById(R.id.colorView);
    }
}
