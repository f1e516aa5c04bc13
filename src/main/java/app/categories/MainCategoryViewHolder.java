/*
 * Looks up the four views of a subcategory row once, checking that each is present and casting it,
 * and gives the row's inner list a horizontal layout manager.
 */
package app.categories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import kotlin.jvm.internal.Intrinsics;


public final class MainCategoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final ImageView iconView;
    public final TextView seeMoreView;
    public final RecyclerView subRecyclerView;

    public MainCategoryViewHolder(MainCategoryAdapter mainCategoryAdapter, View itemView) {
        super(itemView);
        // A layout missing any of these ids fails at its check, and a view of the wrong type fails
        // its cast.
        View nameView = itemView.findViewById(R.id.categort_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.titleView = (TextView) nameView;
        View iconImage = itemView.findViewById(R.id.catIcon);
        Intrinsics.checkNotNullExpressionValue(iconImage, "findViewById(...)");
        this.iconView = (ImageView) iconImage;
        View seeMoreLink = itemView.findViewById(R.id.see_more);
        Intrinsics.checkNotNullExpressionValue(seeMoreLink, "findViewById(...)");
        this.seeMoreView = (TextView) seeMoreLink;
        View recyclerView = itemView.findViewById(R.id.cat_recyvler_view);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "findViewById(...)");
        this.subRecyclerView = (RecyclerView) recyclerView;
        // fails early when no adapter is given
        mainCategoryAdapter.getClass();
        // The manager is built vertical and then switched to horizontal, so the strip ends up
        // horizontal. MainCategoryAdapter's onBindViewHolder later installs its own horizontal
        // manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        subRecyclerView.setLayoutManager(linearLayoutManager);
    }
}
