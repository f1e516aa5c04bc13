/*
 * Keeps the tapped row's adapter and view holder so the navigation can run later as an AdCallback.
 * onComplete builds the See-All intent from the adapter's data as it is at that moment.
 */
package actions;

import android.content.Intent;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SeeAllActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SubCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import java.util.ArrayList;

import app.ads.AdCallback;
import app.categories.MainCategoryAdapter;
import app.categories.MainCategoryViewHolder;

/**
 * After the interstitial of a Home row's "see all" link (mode 3): open the row's sub-category on the
 * See-All screen, with the extras the link's no-ad path puts.
 */
public final class AdCallbackAction implements AdCallback {
    public final int mode;
    public final MainCategoryAdapter adapter;
    public final MainCategoryViewHolder holder;

    public AdCallbackAction(int mode, MainCategoryAdapter adapter, MainCategoryViewHolder holder) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onComplete() {
        // The row is looked up by the holder's position when the ad finishes, not when it was
        // tapped, so it follows any change to the list in between.
        SubCategories_ModelClass subCategory = (SubCategories_ModelClass) this.adapter.subCategories.get(this.holder.getAdapterPosition());
        Intent intent = new Intent(this.adapter.activity, SeeAllActivity.class);
        // Two extra keys come from string resources and the list key is a literal; the See-All
        // screen must read them under the same keys.
        intent.putExtra(this.adapter.activity.getResources().getString(R.string.cat_pos_intent), this.adapter.position);
        intent.putParcelableArrayListExtra("subCategoryDetailList", (ArrayList) subCategory.getSubCategoryChildsArray());
        intent.putExtra(this.adapter.activity.getResources().getString(R.string.cat_name_intent), subCategory.getSubCategoryName());
        this.adapter.activity.startActivity(intent);
    }
}
