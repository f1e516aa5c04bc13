/*
 * Holds one font row of an ItemAdapter list: it keeps the owning adapter and finds the row's name
 * text and content layout by id. It also sets a MultiClickListener, built from this holder and 2,
 * as the row's click listener.
 */
package app.fonts;

import app.howtouse.MultiClickListener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import itemlist.ItemAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class FontViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ItemAdapter owner;
    public final TextView nameView;
    public final LinearLayout contentLayout;

    public FontViewHolder(ItemAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;

        nameView = itemView.findViewById(R.id.tvRecyclerItemFont_user);
        contentLayout = itemView.findViewById(R.id.llMainRecyclerFontLayout);

        itemView.setOnClickListener(new MultiClickListener(this, 2));
    }
}
