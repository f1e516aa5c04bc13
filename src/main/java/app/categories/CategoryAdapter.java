/*
 * Shows the subcategories of the first main category as a selectable list on the save screen, each
 * row with a name, a thumbnail and a pro badge. Rows bind from subCategories. The row that matches
 * selectedPosition gets the highlighted background and green text, and the click listener and ad
 * callbacks update that shared field and call notifyItemChanged. A thumbnail loads from the app's
 * files directory when a copy exists there, and otherwise from base_url plus the thumbnail name.
 * The premium broadcast receiver is registered only while the adapter is attached to a
 * RecyclerView.
 */
package app.categories;

import android.app.Activity;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.state.AppPreferences;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.CategoriesDetail_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.MainCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SubCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.callbacks.CategoryClickListener;
import app.callbacks.MultiTargetCallback;
import androidx.core.content.ContextCompat;
import app.listeners.ItemClickListener;
import app.receivers.PremiumPurchaseReceiver;
import app.state.AdCounter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


public final class CategoryAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List categories;
    public final AppPreferences helper;
    public final ItemClickListener itemClickListener;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until another
     * row is chosen.
     */
    public int selectedPosition;
    public final ProgressBar progressBar;
    public final PremiumPurchaseReceiver premiumReceiver;
    public final List subCategories;

    public CategoryAdapter(Activity activity, ArrayList categories, ItemClickListener itemClickListener, ProgressBar progressBar) {
        this.categories = categories;
        this.progressBar = progressBar;
        this.helper = new AppPreferences(activity);
        this.itemClickListener = itemClickListener;
        this.premiumReceiver = new PremiumPurchaseReceiver(this, 6);
        this.activity = activity;
        // categories must hold at least one element, or get(0) throws. Later main categories are never
        // shown.
        this.subCategories = ((MainCategories_ModelClass) categories.get(0)).getMainCategoryChildsArray();
    }

    @Override // app.recycler.BaseAdapter2
    public final int getItemCount() {
        return this.subCategories.size();
    }

    @Override // app.recycler.BaseAdapter2
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SaveCategoryViewHolder saveCategoryViewHolder = (SaveCategoryViewHolder) holder;
        SubCategories_ModelClass subCategory = (SubCategories_ModelClass) this.subCategories.get(position);
        String subCatName = subCategory.getSubCategoryName();
        ImageView imageView2 = saveCategoryViewHolder.proIcon;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. The badge is hidden for rows 0, 1, 3
        // and 7, and for every row once a subscription or in-app purchase is owned. For example,
        // row 2 shows it to a user who owns neither.
        if (position < 2 || position == 3 || position == 7 || AdCounter.subscriptionOwned || AdCounter.inAppOwned) {
            imageView2.setVisibility(8);
        } else {
            imageView2.setVisibility(0);
        }
        TextView textview = saveCategoryViewHolder.categoryName;
        textview.setText(subCatName);
        ImageView imageView = saveCategoryViewHolder.categoryIcon;
        if (position == this.selectedPosition) {
            imageView.setBackgroundResource(R.drawable.bg_selected_premium_item);
            textview.setTextColor(ContextCompat.getColor(this.activity, R.color.appGreen));
        } else {
            imageView.setBackgroundResource(R.drawable.bg_lightgreycornerround);
            textview.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
        }
        // Only the first detail item of the subcategory supplies the thumbnail, so a subcategory
        // with no children throws here. An empty thumbnail name shows the none drawable.
        if (((CategoriesDetail_ModelClass) subCategory.getSubCategoryChildsArray().get(0)).getThumbnailUrl().equals("")) {
            Glide.with(this.activity).load(R.drawable.none).into(imageView);
        } else {
            String strUrl = this.activity.getResources().getString(R.string.base_url) + ((CategoriesDetail_ModelClass) subCategory.getSubCategoryChildsArray().get(0)).getThumbnailUrl();
            String thumbName = ((CategoriesDetail_ModelClass) subCategory.getSubCategoryChildsArray().get(0)).getThumbnailUrl();
            // Prefer a locally cached thumbnail over the remote one
            String localPath = this.activity.getFilesDir().getPath() + "/" + thumbName;
            // The local path is the files directory plus the bare thumbnail name; for example, a
            // name of a.png is looked up as a.png directly under getFilesDir().
            if (new File(localPath).exists()) {
                Activity activity = this.activity;
                Glide.with(activity).load(localPath).listener(new ImageLoadListener(2)).into(imageView);
            } else {
                Activity activity2 = this.activity;
                String saveName = ((CategoriesDetail_ModelClass) subCategory.getSubCategoryChildsArray().get(0)).getThumbnailUrl();
                // Remote loads skip Glide's disk cache, and the listener is given this adapter and
                // the thumbnail name.
                Glide.with(activity2).load(strUrl).dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE).listener(new MultiTargetCallback(3, this, saveName)).into(imageView);
            }
        }
        // A new listener is built on every bind, so it carries the position that the recycled
        // holder currently shows.
        CategoryClickListener clickListener = new CategoryClickListener(this, position, saveCategoryViewHolder, 3);
        saveCategoryViewHolder.mainLayout.setOnClickListener(clickListener);
    }

    @Override // app.recycler.BaseAdapter2
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Activity activity = this.activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.save_design_cat_item_layout, recyclerView, false);
        return new SaveCategoryViewHolder(view);
    }

    /** The premium receiver listens while the adapter is attached to a list. */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        LocalBroadcastManager.getInstance(this.activity).registerReceiver(this.premiumReceiver, new IntentFilter("premiumPurchasedBroadcast"));
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Pairs with the registration in onAttachedToRecyclerView, so the receiver stops getting
        // premium broadcasts once the list lets go of the adapter.
        LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.premiumReceiver);
    }
}
