/*
 * Finds its swatch view once and sets a MultiClickListener with code 1 on the whole row. It keeps
 * its adapter in a public field next to the swatch.
 */
package selection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.ColorWork.CustomCircleView;

import app.howtouse.MultiClickListener;
import itemlist.ItemAdapter;

/** One swatch of the editor's colour lists; a tap picks its colour (MultiClickListener 1). */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final CustomCircleView swatch;

    public ColorViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // findViewById gives null if the inflated row has no view with this id.
        this.swatch = itemView.findViewById(R.id.editorColorSwatch);
        // Set once when the holder is created; binding the holder to a new position does not
        // replace the listener.
        itemView.setOnClickListener(new MultiClickListener(this, 1));
    }
}
