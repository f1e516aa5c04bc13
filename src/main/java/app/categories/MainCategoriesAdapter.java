/*
 * Feeds a row of main categories, each showing a name and an icon, with one selected row
 * highlighted. onCreateViewHolder inflates the same top-row layout for both types but wraps it in
 * a different holder class. onBindViewHolder fills the row, loads the icon from the files
 * directory or the base URL through loadImage or loadImageFromNetwork, and paints the selected or
 * unselected style. selectedPosition is the shared state, and each row's tap handler is a
 * CategoryClickListener built with the adapter, the position and the holder.
 */
package app.categories;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CategoryClickListener;
import app.callbacks.MultiTargetCallback;
import com.bumptech.glide.Glide;
import app.listeners.MainCategoryClickListener;

import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.MainCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public final class MainCategoriesAdapter extends RecyclerView.Adapter {

    // Selects which view holder variant the rows use
    public final int type;
    public final List items;
    public final MainCategoryClickListener clickListener;
    /**
     * Index of the highlighted row; as an int field it starts at 0, so the first category is
     * highlighted until something changes it.
     */
    public int selectedPosition;
    public final Activity activity;

    /**
     * Both branches store the same three values; type only changes behaviour later.
     */
    public MainCategoriesAdapter(Activity activity, ArrayList items, MainCategoryClickListener clickListener, int type) {
        this.type = type;
        if (type != 1) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(items, "my_list");
            this.items = items;
            this.clickListener = clickListener;
            this.activity = activity;
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(items, "my_list");
        this.items = items;
        this.clickListener = clickListener;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        int type = this.type;
        List list = this.items;
        switch (type) {
            case 0:
                return list.size();
            default:
                return list.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = this.type;
        Context context = this.activity;
        List list = this.items;
        switch (type) {
            case 0:
                app.categories.CategoryViewHolder categoryViewHolder = (app.categories.CategoryViewHolder) holder;
                MainCategories_ModelClass category = (MainCategories_ModelClass) list.get(position);
                categoryViewHolder.categoryName.setText(category.getMainCategoryName());
                Resources resources = context.getResources();
                StringBuilder sb = new StringBuilder();
                sb.append(resources.getString(R.string.base_url));
                sb.append(category.getMainCategoryUrl());
                String imageUrl = sb.toString();
                String mainCategoryUrl = category.getMainCategoryUrl();
                Intrinsics.checkNotNullParameter(mainCategoryUrl, "headerPath");
                String path = context.getFilesDir().getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                // As with thumbnails, an icon already at <filesDir>/<mainCategoryUrl> is loaded
                // from disk; only otherwise is it fetched from base_url followed by the same path.
                String localPath = path + "/" + mainCategoryUrl;
                if (new File(localPath).exists()) {
                    loadImage(localPath, categoryViewHolder.categoryIcon);
                } else {
                    loadImageFromNetwork(imageUrl, category.getMainCategoryUrl(), categoryViewHolder.categoryIcon);
                }
                // The selected row gets green text, a filled green circle and a white SRC_IN tint;
                // other rows get black text, a grey outline and a grey tint. Both branches set all
                // three, so a recycled row loses its previous style.
                if (position == this.selectedPosition) {
                    categoryViewHolder.categoryName.setTextColor(context.getResources().getColor(R.color.appGreen));
                    categoryViewHolder.categoryIcon.setBackgroundResource(R.drawable.bg_greenfullround);
                    categoryViewHolder.categoryIcon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                } else {
                    categoryViewHolder.categoryName.setTextColor(context.getResources().getColor(R.color.black));
                    categoryViewHolder.categoryIcon.setBackgroundResource(R.drawable.bg_greystrokeround);
                    categoryViewHolder.categoryIcon.setColorFilter(ContextCompat.getColor(context, R.color.greyTopIcon), PorterDuff.Mode.SRC_IN);
                }
                // Rebuilt on every bind, so the stored position always matches the row's current
                // item.
                categoryViewHolder.mainLayout.setOnClickListener(new CategoryClickListener(this, position, categoryViewHolder, 2));
                return;
            default:
                // Type 1 binds the same way through the holder class in app.category, whose fields
                // are name, icon and mainLayout.
                app.category.CategoryViewHolder topRowViewHolder = (app.category.CategoryViewHolder) holder;
                MainCategories_ModelClass category2 = (MainCategories_ModelClass) list.get(position);
                topRowViewHolder.name.setText(category2.getMainCategoryName());
                Resources resources2 = context.getResources();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(resources2.getString(R.string.base_url));
                sb2.append(category2.getMainCategoryUrl());
                String imageUrl2 = sb2.toString();
                String mainCategoryUrl2 = category2.getMainCategoryUrl();
                Intrinsics.checkNotNullParameter(mainCategoryUrl2, "headerPath");
                String path2 = context.getFilesDir().getPath();
                Intrinsics.checkNotNullExpressionValue(path2, "getPath(...)");
                String localPath2 = path2 + "/" + mainCategoryUrl2;
                if (new File(localPath2).exists()) {
                    loadImage(localPath2, topRowViewHolder.icon);
                } else {
                    loadImageFromNetwork(imageUrl2, category2.getMainCategoryUrl(), topRowViewHolder.icon);
                }
                if (position == this.selectedPosition) {
                    topRowViewHolder.name.setTextColor(context.getResources().getColor(R.color.appGreen));
                    topRowViewHolder.icon.setBackgroundResource(R.drawable.bg_greenfullround);
                    topRowViewHolder.icon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                } else {
                    topRowViewHolder.name.setTextColor(context.getResources().getColor(R.color.black));
                    topRowViewHolder.icon.setBackgroundResource(R.drawable.bg_greystrokeround);
                    topRowViewHolder.icon.setColorFilter(ContextCompat.getColor(context, R.color.greyTopIcon), PorterDuff.Mode.SRC_IN);
                }
                topRowViewHolder.name.setText(category2.getMainCategoryName());
                topRowViewHolder.mainLayout.setOnClickListener(new CategoryClickListener(this, position, topRowViewHolder, 8));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        int type = this.type;
        Activity activity = this.activity;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // Inflated with the activity's inflater and attachToRoot false; only the holder
                // class differs between the types.
                View itemView = LayoutInflater.from(activity).inflate(R.layout.top_row_item_layout, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
                return new app.categories.CategoryViewHolder(itemView);
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View itemView2 = LayoutInflater.from(activity).inflate(R.layout.top_row_item_layout, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(itemView2, "inflate(...)");
                return new app.category.CategoryViewHolder(itemView2);
        }
    }

    /**
     * Loads an icon from disk through Glide with an ImageLoadListener; the number passed is 1 for
     * type 0 and 3 for type 1.
     */
    public final void loadImage(final String url, final ImageView imageView) {
        int type = this.type;
        Activity activity = this.activity;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                Glide.with(activity).load(url).listener(new ImageLoadListener(1)).into(imageView);
                return;
            default:
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                Glide.with(activity).load(url).listener(new ImageLoadListener(3)).into(imageView);
                return;
        }
    }

    /**
     * Loads from the network with a MultiTargetCallback holding the adapter and headerPath; the
     * number passed is 2 for type 0 and 4 for type 1.
     */
    public final void loadImageFromNetwork(final String url, final String headerPath, final ImageView imageView) {
        int type = this.type;
        Activity activity = this.activity;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(headerPath, "headerPath");
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                Glide.with(activity).load(url).listener(new MultiTargetCallback(2, this, headerPath)).into(imageView);
                return;
            default:
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(headerPath, "headerPath");
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                Glide.with(activity).load(url).listener(new MultiTargetCallback(4, this, headerPath)).into(imageView);
                return;
        }
    }
}
