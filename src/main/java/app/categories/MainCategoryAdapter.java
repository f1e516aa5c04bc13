/*
 * Lists the subcategories of one main category as rows, each with a title, an icon, a see-more
 * link and a horizontal strip of thumbnails. The constructor picks the main category by position
 * and takes its subcategory list. Binding a row loads its icon, preferring a copy saved in the
 * app's files directory, and fills the strip with a new CategoriesDetailAdapter built from that
 * subcategory's children. Filtering goes through CategoryFilter, which receives this adapter.
 */
package app.categories;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import app.state.AppPreferences;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.CategoriesDetail_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.MainCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SubCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.ActionClickListener;
import app.callbacks.MultiTargetCallback;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

public final class MainCategoryAdapter extends RecyclerView.Adapter implements Filterable {
    public final TextView headerView;
    /**
     * This is the list that getItemCount and onBindViewHolder read. It is not final, so it can be
     * replaced.
     */
    public List subCategories;
    /**
     * Overwritten on every bind, so it holds the children of whichever row was bound last, not
     * those of any particular row.
     */
    public List currentChildren;
    public final List mainCategories;
    public final AppPreferences preferences;
    public final List initialChildren;
    public final int position;
    public final Activity activity;

    /**
     * Throws IndexOutOfBoundsException if position is outside mainCategoryList. subCategories and
     * initialChildren start as the same list. initialChildren is final, so it keeps that list if
     * subCategories is reassigned.
     */
    public MainCategoryAdapter(FragmentActivity hostActivity, ArrayList mainCategoryList, int position, TextView headerView) {
        Intrinsics.checkNotNullParameter(mainCategoryList, "my_list");
        this.headerView = headerView;
        this.preferences = new AppPreferences(hostActivity);
        this.activity = hostActivity;
        List mainCategoryChildsArray = ((MainCategories_ModelClass) mainCategoryList.get(position)).getMainCategoryChildsArray();
        this.subCategories = mainCategoryChildsArray;
        this.mainCategories = mainCategoryList;
        this.initialChildren = mainCategoryChildsArray;
        this.position = position;
    }

    @Override
    public final int getItemCount() {
        return this.subCategories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MainCategoryViewHolder holder = (MainCategoryViewHolder) viewHolder;

        SubCategories_ModelClass subCategory = (SubCategories_ModelClass) this.subCategories.get(position);
        String name = subCategory.getSubCategoryName();
        holder.titleView.setText(name);
        Activity activity = this.activity;
        String base = activity.getResources().getString(R.string.base_url);
        // The tenth child's thumbnail, or the last one's in a shorter row, is the row icon. For
        // example, base "B" and thumbnail "t.png" give "Bt.png".
        int iconIndex = Math.min(9, subCategory.getSubCategoryChildsArray().size() - 1);
        // A subcategory with no children makes the index -1, and get throws
        // IndexOutOfBoundsException. With 4 children the index is 3; with 15 it is 9.
        String thumbnailUrl = ((CategoriesDetail_ModelClass) subCategory.getSubCategoryChildsArray().get(iconIndex)).getThumbnailUrl();
        String iconUrl = base + thumbnailUrl;
        // No separator is added between the folder prefix and the thumbnail value. A thumbnail of
        // "/t.png" gives "mainSmallIcons/t.png", and the local path becomes the files directory
        // plus "/mainSmallIcons/t.png".
        String iconPath = "mainSmallIcons" + ((CategoriesDetail_ModelClass) subCategory.getSubCategoryChildsArray().get(iconIndex)).getThumbnailUrl();
        Intrinsics.checkNotNullParameter(iconPath, "headerPath");
        // a local copy of the icon in the files directory is preferred over the remote one
        String filesPath = activity.getFilesDir().getPath();
        Intrinsics.checkNotNullExpressionValue(filesPath, "getPath(...)");
        String localIconPath = filesPath + "/" + iconPath;
        boolean exists = new File(localIconPath).exists();
        ImageView iconView = holder.iconView;
        if (exists) {
            Intrinsics.checkNotNullParameter(localIconPath, "url");
            Intrinsics.checkNotNullParameter(iconView, "imageView");
            // A local hit is loaded with ImageLoadListener mode 0, which takes no further action
            // on the result.
            Glide.with(activity).load(localIconPath).listener(new ImageLoadListener(0)).into(iconView);
        } else {
            // When no local file exists, the remote URL is loaded instead, and MultiTargetCallback
            // mode 1 is given this adapter and the same relative path that the local lookup used.
            String headerPath = "mainSmallIcons" + ((CategoriesDetail_ModelClass) subCategory.getSubCategoryChildsArray().get(iconIndex)).getThumbnailUrl();
            Intrinsics.checkNotNullParameter(iconUrl, "url");
            Intrinsics.checkNotNullParameter(headerPath, "headerPath");
            Intrinsics.checkNotNullParameter(iconView, "imageView");
            Glide.with(activity).load(iconUrl).listener(new MultiTargetCallback(1, this, headerPath)).into(iconView);
        }
        // A new listener is attached on each bind, replacing the one from the holder's previous
        // row.
        holder.seeMoreView.setOnClickListener(new ActionClickListener(2, this, holder));
        this.currentChildren = ((SubCategories_ModelClass) this.subCategories.get(position)).getSubCategoryChildsArray();
        List list = this.currentChildren;
        Intrinsics.checkNotNull(list);
        // Each bind builds a fresh thumbnail adapter with mode 0 and a new horizontal layout
        // manager, replacing the manager set when the holder was created.
        CategoriesDetailAdapter categoriesDetailAdapter = new CategoriesDetailAdapter(activity, list, 0);
        RecyclerView recyclerView = holder.subRecyclerView;
        recyclerView.getClass();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(categoriesDetailAdapter);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Rows are inflated without attaching them to the parent, because RecyclerView attaches
        // them itself.
        View itemView = LayoutInflater.from(this.activity).inflate(R.layout.main_row_item_layout, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
        return new MainCategoryViewHolder(this, itemView);
    }

    @Override
    public final Filter getFilter() {
        // A new CategoryFilter is returned on every call.
        return new CategoryFilter(this);
    }

    /** A row leaving the list lets go of its thumbnails' adapter, which unregisters its receiver. */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((MainCategoryViewHolder) holder).subRecyclerView.setAdapter(null);
    }
}
