/*
 * Feeds the projects grid from the owning fragment's savedItems list. Each cell is inflated once
 * and its views are kept in an ItemViewHolder tag for reuse. getView loads a thumbnail with Glide
 * and attaches two new listeners on each bind, one to open the item and one for its options
 * button, both tied to the cell's position.
 */
package app.screens;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.cardview.widget.CardView;

import base.BaseActivity;
import app.callbacks.CategoryClickListener;

import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.SavedItemsModel;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class SavedItemsAdapter extends BaseAdapter {
    /**
     * This action code selects ItemClickListener's saved-item branch.
     */
    public static final int ITEM_TYPE = 0;
    public final ProjectsFragment fragment;

    public SavedItemsAdapter(ProjectsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        ProjectsFragment projectsFragment = this.fragment;
        // The count follows the live list, so removals show once notifyDataSetChanged is called.
        return projectsFragment.savedItems.size() > 0 ? projectsFragment.savedItems.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return this.fragment.savedItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift when an earlier item is removed.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ItemViewHolder itemViewHolder;
        ProjectsFragment projectsFragment = this.fragment;
        // A null view means no recycled cell is available, so the layout is inflated and its views
        // are cached in the tag.
        if (view == null) {
            view = LayoutInflater.from(projectsFragment.host).inflate(R.layout.user_item_grid_image, parent, false);
            itemViewHolder = new ItemViewHolder();
            CardView cardView = (CardView) view.findViewById(R.id.item_card_view_user);
            itemViewHolder.image = view.findViewById(R.id.item_image_user);
            itemViewHolder.optionsButton = view.findViewById(R.id.imageOptions);
            view.setTag(itemViewHolder);
        } else {
            // Recycled cells carry the holder that was set when they were first inflated.
            itemViewHolder = (ItemViewHolder) view.getTag();
        }
        RequestBuilder<Drawable> request;
        // Saved PDFs get a placeholder icon, images are loaded from their file path
        if (((SavedItemsModel) projectsFragment.savedItems.get(position)).getSavedImageUrl().endsWith(".pdf")) {
            BaseActivity host = projectsFragment.host;
            request = Glide.with(host).load(R.drawable.ic_pdf);
        } else {
            BaseActivity host = projectsFragment.host;
            request = Glide.with(host).load(((SavedItemsModel) projectsFragment.savedItems.get(position)).getSavedImageUrl());
        }
        // Glide clears any earlier request on the same ImageView, so a recycled cell does not keep
        // loading its old thumbnail.
        request.into(itemViewHolder.image);
        // Listeners are rebuilt on each bind so each one carries the cell's current position.
        view.setOnClickListener(new ItemClickListener(position, ITEM_TYPE, this));
        itemViewHolder.optionsButton.setOnClickListener(new CategoryClickListener(this, itemViewHolder, position, 5));
        return view;
    }
}
