package app.categories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import kotlin.jvm.internal.Intrinsics;


/**
 * Row holder for one subcategory: title, icon, see-more link and a nested list of that
 * subcategory's items. The views are looked up once here, so binding a row never repeats the
 * lookups.
 */
public final class MainCategoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final ImageView iconView;
    public final TextView seeMoreView;
    public final RecyclerView subRecyclerView;

    public MainCategoryViewHolder(MainCategoryAdapter mainCategoryAdapter, View itemView) {
        super(itemView);
        // These IDs come from main_row_item_layout. Each cast throws ClassCastException if the
        // view type in the layout differs.
        View findViewById = itemView.findViewById(R.id.categort_name);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.catIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.iconView = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.see_more);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.seeMoreView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.cat_recyvler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.subRecyclerView = (RecyclerView) findViewById4;
        // fails early when no adapter is given
        mainCategoryAdapter.getClass();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), 1, false);
        linearLayoutManager.setOrientation(0);
        subRecyclerView.setLayoutManager(linearLayoutManager);
    }
}
