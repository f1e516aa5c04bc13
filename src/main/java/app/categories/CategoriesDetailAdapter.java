/*
 * Feeds a RecyclerView of category thumbnails in one of two row layouts, chosen by type, and opens
 * the dialogs that follow a tap. onCreateViewHolder inflates a row and onBindViewHolder fills it.
 * For each image it picks a file under the app's files directory if one exists, or else the base
 * URL, and hands that to loadImage or loadImageFromNetwork, which drive Glide. Row taps go to
 * CategoryClickListener, and the adapter offers showEditingDialog and showProAndRewardedDialog for
 * the next step. The second dialog reads remoteConfig, which a type 1 adapter only fills in
 * onCreateViewHolder. A premium broadcast receiver is registered on attach and removed on detach.
 */
package app.categories;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.state.AppPreferences;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActionClickListener;
import app.callbacks.CategoryClickListener;
import app.state.AdCounter;
import app.receivers.PremiumPurchaseReceiver;

import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.CategoriesDetail_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;

public final class CategoriesDetailAdapter extends RecyclerView.Adapter {

    // 0: rows of the main screen, otherwise rows of the see-all screen
    public final int type;
    /**
     * Model list of CategoriesDetail_ModelClass entries, stored as given by the constructor, so
     * later changes to it only show once the adapter is notified.
     */
    public final List items;
    /**
     * When the adapter is built with type 1 this stays unset until onCreateViewHolder runs, and
     * showProAndRewardedDialog reads it, so that dialog expects a row to have been created first.
     */
    public AppPreferences remoteConfig;
    public final Activity activity;
    /**
     * Receiver registered with LocalBroadcastManager while the adapter is attached; the number
     * given to its constructor is 5 for type 0 and 7 for type 1.
     */
    public final PremiumPurchaseReceiver premiumReceiver;

    /**
     * Both branches keep the activity and the list; type 0 also builds its AppPreferences here,
     * while type 1 leaves remoteConfig null until a row is created.
     */
    public CategoriesDetailAdapter(Activity activity, List items, int type) {
        this.type = type;
        if (type != 1) {
            Intrinsics.checkNotNullParameter(activity, "context");
            this.activity = activity;
            this.items = items;
            this.remoteConfig = new AppPreferences(activity);
            this.premiumReceiver = new PremiumPurchaseReceiver(this, 5);
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        this.activity = activity;
        this.items = items;
        this.premiumReceiver = new PremiumPurchaseReceiver(this, 7);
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
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int type = this.type;
        Context context = this.activity;
        List list = this.items;
        switch (type) {
            case 0:
                app.categories.CategoryIconViewHolder categoryIconViewHolder = (app.categories.CategoryIconViewHolder) holder;
                // GONE (8) hides the pro badge for the first three positions, or once a
                // subscription or in-app purchase is owned; otherwise it is VISIBLE (0). For
                // example, position 2 never shows it, and position 3 shows it until something is
                // bought.
                categoryIconViewHolder.proIconText.setVisibility((i < 3 || AdCounter.subscriptionOwned || AdCounter.inAppOwned) ? 8 : 0);
                CategoriesDetail_ModelClass item = (CategoriesDetail_ModelClass) list.get(i);
                Resources resources = context.getResources();
                StringBuilder sb = new StringBuilder();
                sb.append(resources.getString(R.string.base_url));
                sb.append(item.getThumbnailUrl());
                // The remote address is the base_url resource followed by the thumbnail path, and
                // the local copy is that same path under getFilesDir(). For example, a thumbnail
                // of "logos/a.png" is looked for at <filesDir>/logos/a.png.
                String imageUrl = sb.toString();
                String thumbnailUrl = item.getThumbnailUrl();
                Intrinsics.checkNotNullParameter(thumbnailUrl, "headerPath");
                String path = context.getFilesDir().getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                String localPath = path + "/" + thumbnailUrl;
                boolean exists = new File(localPath).exists();
                ImageView imageView = categoryIconViewHolder.categoryIcon;
                ProgressBar progressBar = categoryIconViewHolder.loadingBar;
                // A file already in storage is loaded from disk; only a missing one goes to the
                // network, which also receives the bare thumbnail path for its listener.
                if (exists) {
                    loadImage(localPath, progressBar, imageView);
                } else {
                    loadImageFromNetwork(imageUrl, item.getThumbnailUrl(), progressBar, imageView);
                }
                // Each bind installs a new listener holding this row's position and item,
                // replacing the one left by a recycled row.
                categoryIconViewHolder.rowLayout.setOnClickListener(new CategoryClickListener(i, this, item, 1));
                return;
            default:
                app.categories.ProgressViewHolder progressViewHolder = (app.categories.ProgressViewHolder) holder;
                // Same badge rule as type 0: hidden for positions 0 to 2 and for any owner of a
                // subscription or in-app purchase.
                progressViewHolder.proText.setVisibility((i < 3 || AdCounter.subscriptionOwned || AdCounter.inAppOwned) ? 8 : 0);
                CategoriesDetail_ModelClass item2 = (CategoriesDetail_ModelClass) list.get(i);
                Resources resources2 = context.getResources();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(resources2.getString(R.string.base_url));
                sb2.append(item2.getThumbnailUrl());
                String imageUrl2 = sb2.toString();
                String thumbnailUrl2 = item2.getThumbnailUrl();
                Intrinsics.checkNotNullParameter(thumbnailUrl2, "headerPath");
                String path2 = context.getFilesDir().getPath();
                Intrinsics.checkNotNullExpressionValue(path2, "getPath(...)");
                String localPath2 = path2 + "/" + thumbnailUrl2;
                // Same local-then-network choice as type 0, using the see-all holder's icon and
                // progress bar.
                boolean exists2 = new File(localPath2).exists();
                ImageView imageView2 = progressViewHolder.icon;
                ProgressBar progressBar2 = progressViewHolder.loadingBar;
                if (exists2) {
                    loadImage(localPath2, progressBar2, imageView2);
                } else {
                    loadImageFromNetwork(imageUrl2, item2.getThumbnailUrl(), progressBar2, imageView2);
                }
                // In this layout the whole row view takes the tap, not an inner layout.
                progressViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, item2, i, 4));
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
                // Inflated with attachToRoot false, so RecyclerView attaches the row itself while
                // the parent still supplies the layout params.
                View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.main_sub_row_item_layout, recyclerView, false);
                Intrinsics.checkNotNull(itemView);
                return new app.categories.CategoryIconViewHolder(itemView);
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // Every row created for type 1 replaces remoteConfig with a fresh AppPreferences,
                // and this is what lets showProAndRewardedDialog read it later.
                this.remoteConfig = new AppPreferences(activity);
                View itemView2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.see_all_row_item_layout, recyclerView, false);
                Intrinsics.checkNotNull(itemView2);
                return new app.categories.ProgressViewHolder(itemView2);
        }
    }

    /** The premium receiver listens while the adapter is attached to a list. */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        LocalBroadcastManager.getInstance(activity).registerReceiver(premiumReceiver, new IntentFilter("premiumPurchasedBroadcast"));
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Removes the same receiver instance registered in onAttachedToRecyclerView, so the
        // broadcast stops reaching this adapter once it leaves the list.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(premiumReceiver);
    }

    /**
     * Loads an image already on disk through Glide. Type 0 makes the progress bar visible first,
     * while type 1 leaves its visibility as it is. Each passes the bar to a ProgressHideListener
     * with a variant number of 0 or 2.
     */
    public final void loadImage(final String url, final ProgressBar progressBar, final ImageView imageView) {
        int type = this.type;
        Activity activity = this.activity;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(progressBar, "progressBar");
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                progressBar.setVisibility(View.VISIBLE);
                Glide.with(activity).load(url).listener(new ProgressHideListener(progressBar, 0)).into(imageView);
                return;
            default:
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(progressBar, "progressBar");
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                Glide.with(activity).load(url).listener(new ProgressHideListener(progressBar, 2)).into(imageView);
                return;
        }
    }

    /**
     * Loads from the base URL through Glide and hands the adapter, headerPath and the bar to an
     * ImageLoadedListener; as in loadImage, only type 0 makes the bar visible before starting.
     */
    public final void loadImageFromNetwork(final String url, final String headerPath, final ProgressBar progressBar, final ImageView imageView) {
        int type = this.type;
        Activity activity = this.activity;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(headerPath, "headerPath");
                Intrinsics.checkNotNullParameter(progressBar, "progressBar");
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                progressBar.setVisibility(View.VISIBLE);
                Glide.with(activity).load(url).listener(new ImageLoadedListener(this, headerPath, progressBar, 0)).into(imageView);
                return;
            default:
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(headerPath, "headerPath");
                Intrinsics.checkNotNullParameter(progressBar, "progressBar");
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                Glide.with(activity).load(url).listener(new ImageLoadedListener(this, headerPath, progressBar, 1)).into(imageView);
                return;
        }
    }

    public final void showEditingDialog(final String logoUrl) {
        int type = this.type;
        Activity activity = this.activity;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(logoUrl, "logoUrl");
                // Spaces become underscores before the path goes into the analytics event name, so
                // "Main Logo.png" logs "selectedThmbnailFrom_MainAct_Main_Logo.png".
                String replaced = kotlin.text.StringsKt.replace(logoUrl, " ", "_", false);
                String eventName = "selectedThmbnailFrom_MainAct_" + replaced;
                // Any failure in analytics is swallowed, so the dialog below still opens.
                try {
                    Intrinsics.checkNotNull(activity);
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                    Intrinsics.checkNotNull(eventName);
                    Bundle bundle = new Bundle();
                    firebaseAnalytics.logEvent(eventName, bundle);
                } catch (Exception ignored) {
                }
                // The dialog is shown before its buttons are looked up; both are found in the
                // content view set just before.
                final Dialog dialog = new Dialog(activity);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // A transparent background leaves only the layout's own background showing.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.show_editing_dialog);
                dialog.setCancelable(true);
                dialog.show();
                TextView editButton = (TextView) dialog.findViewById(R.id.btnEdit);
                final TextView saveButton = (TextView) dialog.findViewById(R.id.btnSave);
                // Edit and Save share one listener class, told apart by the trailing number, and
                // both receive the path and the dialog.
                editButton.setOnClickListener(new DialogClickListener(this, logoUrl, dialog, 1));
                saveButton.setOnClickListener(new DialogClickListener(this, logoUrl, dialog, 2));
                return;
            default:
                // The see-all variant opens the same layout without logging an analytics event,
                // and wires the buttons to SeeAllClickListener instead.
                Intrinsics.checkNotNullParameter(logoUrl, "logoUrl");
                final Dialog dialog2 = new Dialog(activity);
                Window window2 = dialog2.getWindow();
                Intrinsics.checkNotNull(window2);
                window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog2.setContentView(R.layout.show_editing_dialog);
                dialog2.setCancelable(true);
                dialog2.show();
                TextView editButton2 = (TextView) dialog2.findViewById(R.id.btnEdit);
                final TextView saveButton2 = (TextView) dialog2.findViewById(R.id.btnSave);
                editButton2.setOnClickListener(new SeeAllClickListener(this, logoUrl, dialog2, 1));
                saveButton2.setOnClickListener(new SeeAllClickListener(this, logoUrl, dialog2, 2));
                return;
        }
    }

    /**
     * Opens the dialog for a locked item: a preview of logoUrl loaded like a row thumbnail, a
     * buy-pro button, and a watch-ad button whose visibility comes from preferences.
     */
    public final void showProAndRewardedDialog(final String logoUrl) {
        int type = this.type;
        Context context = this.activity;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(logoUrl, "logoUrl");
                final Dialog dialog = new Dialog(context);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.show_proandrewarded_dialog);
                dialog.setCancelable(true);
                dialog.show();
                TextView buyProButton = (TextView) dialog.findViewById(R.id.btnBuyPro);
                TextView watchAdButton = (TextView) dialog.findViewById(R.id.btnWatchAd);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.imgShowLogo);
                ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressbarShowLogo);
                Resources resources = context.getResources();
                StringBuilder sb = new StringBuilder();
                sb.append(resources.getString(R.string.base_url));
                sb.append(logoUrl);
                String imageUrl = sb.toString();
                String path = context.getFilesDir().getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                // The preview source follows the row rule: the file at <filesDir>/logoUrl if it
                // exists, or else base_url followed by logoUrl.
                String localPath = path + "/" + logoUrl;
                boolean exists = new File(localPath).exists();
                Intrinsics.checkNotNull(progressBar);
                Intrinsics.checkNotNull(imageView);
                if (exists) {
                    loadImage(localPath, progressBar, imageView);
                } else {
                    loadImageFromNetwork(imageUrl, logoUrl, progressBar, imageView);
                }
                // For a type 1 adapter this is only set after onCreateViewHolder has created a row.
                AppPreferences config = this.remoteConfig;
                // checkNotNull throws if remoteConfig is still null.
                Intrinsics.checkNotNull(config);
                Boolean defaultValue = Boolean.TRUE;
                // TRUE is passed as the default for this key, so with no stored value the watch-ad
                // button stays visible.
                if (config.getBoolean("remoteConfig_addRewardedAd", defaultValue)) {
                    watchAdButton.setVisibility(View.VISIBLE);
                } else {
                    watchAdButton.setVisibility(View.GONE);
                }
                // Buy-pro gets an ActionClickListener holding the dialog; watch-ad gets the
                // DialogClickListener class used by the editing dialog, with variant 0 and
                // logoUrl.
                buyProButton.setOnClickListener(new ActionClickListener(3, this, dialog));
                watchAdButton.setOnClickListener(new DialogClickListener(this, logoUrl, dialog, 0));
                return;
            default:
                // The type 1 branch repeats the same steps and differs only in the listener
                // classes and numbers at the end.
                Intrinsics.checkNotNullParameter(logoUrl, "logoUrl");
                final Dialog dialog2 = new Dialog(context);
                Window window2 = dialog2.getWindow();
                Intrinsics.checkNotNull(window2);
                window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog2.setContentView(R.layout.show_proandrewarded_dialog);
                dialog2.setCancelable(true);
                dialog2.show();
                TextView buyProButton2 = (TextView) dialog2.findViewById(R.id.btnBuyPro);
                TextView watchAdButton2 = (TextView) dialog2.findViewById(R.id.btnWatchAd);
                ImageView imageView2 = (ImageView) dialog2.findViewById(R.id.imgShowLogo);
                ProgressBar progressBar2 = (ProgressBar) dialog2.findViewById(R.id.progressbarShowLogo);
                Resources resources2 = context.getResources();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(resources2.getString(R.string.base_url));
                sb2.append(logoUrl);
                String imageUrl2 = sb2.toString();
                String path2 = context.getFilesDir().getPath();
                Intrinsics.checkNotNullExpressionValue(path2, "getPath(...)");
                String localPath2 = path2 + "/" + logoUrl;
                boolean exists2 = new File(localPath2).exists();
                Intrinsics.checkNotNull(progressBar2);
                Intrinsics.checkNotNull(imageView2);
                if (exists2) {
                    loadImage(localPath2, progressBar2, imageView2);
                } else {
                    loadImageFromNetwork(imageUrl2, logoUrl, progressBar2, imageView2);
                }
                // Here a null remoteConfig means no see-all row has been created yet, and
                // checkNotNull then throws.
                AppPreferences config2 = this.remoteConfig;
                Intrinsics.checkNotNull(config2);
                Boolean defaultValue2 = Boolean.TRUE;
                if (config2.getBoolean("remoteConfig_addRewardedAd", defaultValue2)) {
                    watchAdButton2.setVisibility(View.VISIBLE);
                } else {
                    watchAdButton2.setVisibility(View.GONE);
                }
                buyProButton2.setOnClickListener(new ActionClickListener(5, this, dialog2));
                watchAdButton2.setOnClickListener(new SeeAllClickListener(this, logoUrl, dialog2, 0));
                return;
        }
    }

    /** An item unlocked by a rewarded ad opens like a free one. */
    public final void handleSelection(String logoUrl) {
        // Delegates to showEditingDialog, so the type-specific behaviour there, such as analytics
        // only for type 0, applies here too.
        showEditingDialog(logoUrl);
    }
}
