/*
 * Binds a list of CategoriesDetail_ModelClass items to see-all rows. Each bind sets the PRO badge
 * from the row position and the AdCounter ownership flags. It then has Glide load the thumbnail
 * from the app files directory when a file exists under the item's thumbnail path, and otherwise
 * from the base_url resource joined with that path. Row clicks go to a CategoryClickListener
 * carrying the position, adapter and item. A PremiumPurchaseReceiver listens for the local
 * purchase broadcast between the attach and detach callbacks.
 */
package app.category;

import android.app.Activity;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.state.AppPreferences;
import androidx.recyclerview.widget.RecyclerView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.callbacks.CategoryClickListener;
import app.categories.ImageLoadedListener;
import app.categories.ProgressHideListener;
import app.premium.BillingCategoryCallback;

import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.CategoriesDetail_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import base.BaseActivity;
import app.receivers.PremiumPurchaseReceiver;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;
import com.bumptech.glide.Glide;

import app.state.AdCounter;

public final class SeeAllAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final AppPreferences preferences;
    public final CategorySelectedListener listener;
    public final List items;
    /**
     * Receives the "premiumPurchasedBroadcast" local broadcast while the adapter is attached to a
     * list.
     */
    public final PremiumPurchaseReceiver premiumReceiver = new PremiumPurchaseReceiver(this, 9);

    public SeeAllAdapter(BaseActivity activity, List items, BillingCategoryCallback seeAllDialogCallback) {
        this.activity = activity;
        this.items = items;
        this.listener = seeAllDialogCallback;
        this.preferences = new AppPreferences(activity);
    }

    @Override
    public final int getItemCount() {
        // items must not be null; its size is the row count, and onBindViewHolder casts every
        // element to CategoriesDetail_ModelClass.
        return items.size();
    }

    /** The premium receiver listens while the adapter is attached to a list. */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        IntentFilter filter = new IntentFilter("premiumPurchasedBroadcast");
        // Each attach registers the same receiver instance, and onDetachedFromRecyclerView
        // unregisters it.
        broadcasts.registerReceiver(premiumReceiver, filter);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(premiumReceiver);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.see_all_row_item_layout, parent, false);
        Intrinsics.checkNotNull(view);
        return new SeeAllViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeeAllViewHolder viewHolder = (SeeAllViewHolder) holder;

        // Items from the fourth on carry a PRO badge unless premium is owned
        int badgeVisibility = View.GONE;
        // Example: position 7 with subscriptionOwned true stays GONE; with both flags false it is
        // VISIBLE.
        if (position >= 3 && (!AdCounter.inAppOwned && !AdCounter.subscriptionOwned)) {
            badgeVisibility = View.VISIBLE;
        }
        // Positions 0 to 2 never show the badge, and
        // position 3 shows it when there is neither a purchase nor a subscription.
        viewHolder.proBadge.setVisibility(badgeVisibility);

        CategoriesDetail_ModelClass item = (CategoriesDetail_ModelClass) items.get(position);
        // The base_url string and the thumbnail path are joined with no separator added here.
        String remoteUrl = activity.getResources().getString(R.string.base_url) + item.getThumbnailUrl();
        String headerPath = item.getThumbnailUrl();
        // A null thumbnail path throws here, before any file is checked.
        Intrinsics.checkNotNullParameter(headerPath, "headerPath");
        String path = activity.getFilesDir().getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        // Example: a thumbnail path of "cats/a.png" is looked for at the files directory path
        // followed by "/cats/a.png".
        String localUrl = path + "/" + headerPath;
        if (new File(localUrl).exists()) {
            loadFromFile(localUrl, viewHolder.progressBar, viewHolder.thumbnail);
        } else {
            loadFromUrl(remoteUrl, item.getThumbnailUrl(), viewHolder.progressBar, viewHolder.thumbnail);
        }
        // A new listener per bind captures the position and item as of this bind.
        viewHolder.itemView.setOnClickListener(
                new CategoryClickListener(position, this, item, 7)
        );
    }

    public final void loadFromFile(String url, ProgressBar progressBar, ImageView imageView) {
        // Load a locally stored thumbnail with Glide
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The bar is shown before the request starts, and ProgressHideListener receives it for the
        // request's outcome.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(activity)
                .load(url)
                .listener(new ProgressHideListener(progressBar, 3))
                .into(imageView);
    }

    public final void loadFromUrl(String url, String headerPath, ProgressBar progressBar, ImageView imageView) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(headerPath, "headerPath");
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        progressBar.setVisibility(View.VISIBLE);
        // Differs from loadFromFile only in the listener: ImageLoadedListener gets this adapter
        // and the relative headerPath, the same path onBindViewHolder checks under the files
        // directory.
        Glide.with(activity)
                .load(url)
                .listener(new ImageLoadedListener(this, headerPath, progressBar, 2))
                .into(imageView);
    }
}
