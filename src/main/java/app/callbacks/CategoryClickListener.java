/*
 * Routes clicks from many list rows and dialog buttons through one listener class. The integer
 * action, fixed at construction, picks a handler; host and payload are stored as plain Objects and
 * cast when clicked. The handlers close a rate dialog, open a tapped thumbnail for editing or show
 * a pro/rewarded offer, change the selected category in a list, open a saved-item popup menu, and
 * select a sub-category. Several handlers share static AdCounter state: they increment clickCount
 * and read subscriptionOwned and inAppOwned to decide whether a locked item may open. Selection
 * handlers redraw rows through each adapter's selectedPosition field.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.categories.CategoriesDetailAdapter;
import app.categories.CategoryViewHolder;
import app.categories.MainCategoriesAdapter;
import app.categories.ProgressHideListener;
import app.categories.CategoryAdapter;
import app.categories.SaveMockupWatchAdListener;
import app.categories.SaveCategoryViewHolder;
import app.category.SeeAllAdapter;
import app.category.SubCategoryAdapter;
import app.category.SubCategoryViewHolder;
import app.premium.BillingCategoryCallback;
import app.screens.ItemViewHolder;
import app.screens.ProjectsFragment;
import app.screens.SavedItemMenuListener;
import app.screens.SavedItemsAdapter;
import app.state.AdCounter;
import app.utils.ImageUtils;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.CategoriesDetail_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.ModelClasses.MainCategories_ModelClass;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.List;

import kotlin.text.StringsKt;

import androidx.recyclerview.widget.RecyclerView;

/**
 * `action` picks the handler and the expected host and payload types. 0 expects MainActivity and
 * Dialog. 1 and 4 expect CategoriesDetailAdapter and a model. 2 expects MainCategoriesAdapter and
 * CategoryViewHolder. 3 expects SaveMockupAdapter. 5 expects SavedItemsAdapter and ItemViewHolder.
 * 6 expects SubCategoryAdapter. 7 expects SeeAllAdapter. Any other value expects
 * MainCategoriesAdapter and SaveCategoryViewHolder. A wrong pairing fails with ClassCastException on
 * click.
 */
public final class CategoryClickListener implements android.view.View.OnClickListener {

    /**
     * Activity or adapter the handler acts on; the handler for the current action casts it with no
     * check.
     */
    public final Object host;
    /**
     * Second argument for the handler, such as a dialog, a model item or a view holder, depending
     * on action.
     */
    public final Object payload;

    /**
     * Index captured when the listener was built; handlers use it to decide which items are free,
     * to look up items and for menu actions.
     */
    public final int position;

    /**
     * The three constructors differ only in parameter order and static types, and each stores the
     * same four fields.
     */
    public CategoryClickListener(final int position, final Object host, final Object payload, final int action) {
        this.action = action;
        this.host = host;
        this.payload = payload;
        this.position = position;
    }

    /**
     * Typed overload for adapter rows; the adapter and holder still go into the untyped Object
     * fields.
     */
    public CategoryClickListener(final RecyclerView.Adapter host, final int position, final RecyclerView.ViewHolder payload, final int action) {
        this.action = action;
        this.host = host;
        this.payload = payload;
        this.position = position;
    }

    public CategoryClickListener(final Object host, final Object payload, final int position, final int action) {
        this.action = action;
        this.host = host;
        this.payload = payload;
        this.position = position;
    }

    // Dispatches to the handler for the kind of listener chosen at construction.
    @Override
    public final void onClick(final android.view.View clickedView) {
        // Cases 1 and 4 take the same types and apply the same purchase check; case 4 also logs an
        // analytics event first.
        switch (action) {
            case 0:
                onClick(clickedView, (MainActivity) this.host, (Dialog) this.payload, this.position);
                break;
            case 1:
                onClick(clickedView, (CategoriesDetailAdapter) this.host, (CategoriesDetail_ModelClass) this.payload, this.position);
                break;
            case 2:
                onClick(clickedView, (MainCategoriesAdapter) this.host, (CategoryViewHolder) this.payload, this.position);
                break;
            case 3:
                onClick(clickedView, (CategoryAdapter) this.host, (SaveCategoryViewHolder) this.payload, this.position);
                break;
            case 4:
                onSeeAllThumbnailClick(clickedView, (CategoriesDetailAdapter) this.host, (CategoriesDetail_ModelClass) this.payload, this.position);
                break;
            case 5:
                onClick(clickedView, (ItemViewHolder) this.payload, this.position, (SavedItemsAdapter) this.host);
                break;
            case 6:
                onClick(clickedView, (SubCategoryAdapter) this.host, (SubCategoryViewHolder) this.payload, this.position);
                break;
            case 7:
                onClick(clickedView, (SeeAllAdapter) this.host, (CategoriesDetail_ModelClass) this.payload, this.position);
                break;
            default:
                // Holder is cast to app.category.CategoryViewHolder, a different class from the
                // app.categories one in case 2, and the argument order is swapped to reach the
                // matching overload.
                onClick(clickedView, (app.category.CategoryViewHolder) this.payload, (MainCategoriesAdapter) this.host, this.position);
                break;
        }
    }

    /**
     * Action 0: only position 2 shows the exit dialog before the dialog is dismissed; every other
     * position just dismisses it.
     */
    private void onClick(View view, MainActivity activity, Dialog rateUsDialog, int position) {
        if (position == 2) {
            activity.showExitDialog();
        }
        rateUsDialog.dismiss();
    }

    private void onClick(View view, CategoriesDetailAdapter adapter, CategoriesDetail_ModelClass category, int position) {
        // Counts every tap, whether the item is free or locked, in the shared static counter.
        AdCounter.clickCount++;

        // Positions 0, 1 and 2 are always free; later items open for editing only when a
        // subscription or in-app purchase is owned. For example, position 5 with nothing owned
        // goes to showProAndRewardedDialog.
        if (position < 3 || AdCounter.subscriptionOwned || AdCounter.inAppOwned) {
            adapter.showEditingDialog(category.getAssetsUrl());
        } else {
            adapter.showProAndRewardedDialog(category.getAssetsUrl());
        }
    }

    private void onClick(View view, app.category.CategoryViewHolder viewHolder, MainCategoriesAdapter adapter, int position) {
        AdCounter.clickCount++;

        Activity context = adapter.activity;
        // Event name is the prefix plus the category name with spaces turned into underscores, so
        // a name "Home Decor" gives addCat_TopCat_Home_Decor. The stored position must be a valid
        // index into adapter.items, or get throws.
        String eventName = "addCat_" + "TopCat_"
                + StringsKt.replace(((MainCategories_ModelClass) adapter.items.get(position)).getMainCategoryName(), " ", "_", false);
        // Any exception from analytics is caught and dropped, so the selection steps below still
        // run.
        try {
            FirebaseAnalytics myFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle params = new Bundle();
            myFirebaseAnalytics.logEvent(eventName, params);
        } catch (Exception unused) {
        }

        // Passes the holder's current adapter position, not the stored position, to the selection
        // callback.
        adapter.clickListener.onSelect(viewHolder.getAdapterPosition());
        // notifyItemChanged is called with the old selectedPosition before it is overwritten, then
        // again with the new one.
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.selectedPosition = viewHolder.getAdapterPosition();
        adapter.notifyItemChanged(adapter.selectedPosition);
    }

    /**
     * Action 3: on a save-screen category tap, either shows the offer dialog for a locked category
     * or switches sub-categories.
     */
    private void onClick(View view, CategoryAdapter adapter, SaveCategoryViewHolder viewHolder, int position) {
        Activity activity = adapter.activity;
        // With no network, the only effect is the toast in the outer else branch.
        if (ImageUtils.isNetworkAvailable(activity)) {
            List subCategories = adapter.subCategories;
            // Positions 0, 1, 3 and 7 are always open; any other position from 2 up needs a
            // purchase. For example, position 4 with nothing owned shows the offer dialog, and
            // position 7 does not.
            if (position >= 2 && position != 3 && position != 7 && !AdCounter.subscriptionOwned && !AdCounter.inAppOwned) {
                // Captured before the dialog opens and passed to the watch-ad listener together
                // with subCategories.
                int selected = viewHolder.getAdapterPosition();
                Dialog dialog = new Dialog(activity);
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.show_proandrewarded_dialog);
                dialog.setCancelable(true);
                // setContentView runs before findViewById, so the button and image lookups below
                // can find the dialog's views.
                dialog.show();
                TextView btnBuyPro = (TextView) dialog.findViewById(R.id.btnBuyPro);
                TextView btnWatchAd = (TextView) dialog.findViewById(R.id.btnWatchAd);
                ImageView imgShowLogo = (ImageView) dialog.findViewById(R.id.imgShowLogo);
                ProgressBar progressbarShowLogo = (ProgressBar) dialog.findViewById(R.id.progressbarShowLogo);

                // The progress bar is shown before Glide starts loading the logo, and Glide is
                // given a listener that holds this progress bar.
                progressbarShowLogo.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.drawable.pro_dialog).listener(new ProgressHideListener(progressbarShowLogo, 1)).into(imgShowLogo);
                // The watch-ad button appears unless the stored flag is false; TRUE is passed as
                // the default.
                if (adapter.helper.getBoolean("remoteConfig_addRewardedAd", Boolean.TRUE)) {
                    btnWatchAd.setVisibility(View.VISIBLE);
                } else {
                    btnWatchAd.setVisibility(View.GONE);
                }

                // Buy-pro goes to ActionClickListener action 4; both button listeners receive the
                // dialog.
                btnBuyPro.setOnClickListener(new ActionClickListener(4, adapter, dialog));
                btnWatchAd.setOnClickListener(new SaveMockupWatchAdListener(adapter, selected, subCategories, dialog));
            } else {
                // Taps are ignored while the adapter's progress bar is visible.
                if (!(adapter.progressBar.getVisibility() == View.VISIBLE)) {
                    int selected = viewHolder.getAdapterPosition();
                    ((SaveActivity) adapter.itemClickListener).showSubCategories(selected, subCategories);
                    // The old highlighted row is redrawn before selectedPosition is overwritten,
                    // then the new one.
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.selectedPosition = viewHolder.getAdapterPosition();
                    adapter.notifyItemChanged(adapter.selectedPosition);
                }
            }
        } else {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Action 4: logs an event named from the asset path with spaces replaced, then applies the
     * same free-item check as action 1.
     */
    private void onSeeAllThumbnailClick(View view, CategoriesDetailAdapter adapter, CategoriesDetail_ModelClass category, int position) {
        Activity context = adapter.activity;
        String eventName = "selectedThmbnailFrom_" + "SeeAllAct_" + StringsKt.replace(category.getAssetsUrl(), " ", "_", false);
        try {
            FirebaseAnalytics myFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle params = new Bundle();
            myFirebaseAnalytics.logEvent(eventName, params);
        } catch (Exception unused) {
        }
        AdCounter.clickCount++;

        if (position < 3 || AdCounter.subscriptionOwned || AdCounter.inAppOwned) {
            adapter.showEditingDialog(category.getAssetsUrl());
        } else {
            adapter.showProAndRewardedDialog(category.getAssetsUrl());
        }
    }

    /**
     * Action 5: anchors the menu to the holder's options button and gives the menu listener the
     * stored position.
     */
    private void onClick(View view, ItemViewHolder holder, int position, SavedItemsAdapter adapter) {
        ImageView optionsButton = holder.optionsButton;
        ProjectsFragment projectsFragment = adapter.fragment;

        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        PopupMenu popupMenu = new PopupMenu(projectsFragment.requireActivity(), optionsButton);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new SavedItemMenuListener(projectsFragment, position));
        popupMenu.show();
    }

    /**
     * Action 6: the listener gets the adapter's categoryIndex and the stored position, while
     * selectedPosition is set from the holder's current adapter position.
     */
    private void onClick(View view, SubCategoryAdapter adapter, SubCategoryViewHolder viewHolder, int position) {
        AdCounter.clickCount++;

        // The listener is notified before the old and new selections are passed to notifyItemChanged.
        adapter.listener.onSelect(adapter.categoryIndex, position);
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.selectedPosition = viewHolder.getAdapterPosition();
        adapter.notifyItemChanged(adapter.selectedPosition);
    }

    /**
     * Action 7: a free or unlocked item goes straight to the billing callback; a locked item shows
     * the offer dialog built here.
     */
    private void onClick(View view, SeeAllAdapter adapter, CategoriesDetail_ModelClass category, int position) {
        AdCounter.clickCount++;

        // Same rule as above: positions 0 to 2 are free, and later items need a subscription or
        // in-app purchase.
        if (position < 3 || AdCounter.subscriptionOwned || AdCounter.inAppOwned) {
            String assetsUrl = category.getAssetsUrl();
            ((BillingCategoryCallback) adapter.listener).onCategorySelected(assetsUrl);
        } else {
            String assetsUrl = category.getAssetsUrl();
            Context context = adapter.activity;
            Dialog dialog = new Dialog(context);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.show_proandrewarded_dialog);
            dialog.setCancelable(true);
            dialog.show();
            TextView btnBuyPro = (TextView) dialog.findViewById(R.id.btnBuyPro);
            TextView btnWatchAd = (TextView) dialog.findViewById(R.id.btnWatchAd);
            ImageView imgShowLogo = (ImageView) dialog.findViewById(R.id.imgShowLogo);
            ProgressBar progressbarShowLogo = (ProgressBar) dialog.findViewById(R.id.progressbarShowLogo);
            // The rewarded button is hidden only when the stored flag is false; a missing key
            // counts as true.
            btnWatchAd.setVisibility(!adapter.preferences.getBoolean("remoteConfig_addRewardedAd", Boolean.TRUE) ? View.GONE : View.VISIBLE);

            // Use the downloaded logo if it is already stored locally, otherwise fetch it.
            String remoteUrl = context.getResources().getString(R.string.base_url) + assetsUrl;
            // The local copy path is the app files directory plus "/" plus the asset path, so an
            // asset "logos/a.png" maps to <filesDir>/logos/a.png.
            String path = context.getFilesDir().getPath();
            String localPath = path + "/" + assetsUrl;
            if (new File(localPath).exists()) {
                adapter.loadFromFile(localPath, progressbarShowLogo, imgShowLogo);
            } else {
                adapter.loadFromUrl(remoteUrl, assetsUrl, progressbarShowLogo, imgShowLogo);
            }
            // Buy-pro uses ActionClickListener action 6. Watch-ad uses DialogClickListener action
            // 2, which reaches its default SeeAllAdapter handler with the asset path as payload.
            btnBuyPro.setOnClickListener(new ActionClickListener(6, adapter, dialog));
            btnWatchAd.setOnClickListener(new DialogClickListener(adapter, assetsUrl, dialog, 2));
        }
    }

    /**
     * Action 2: logs a mainTopCat_ event, then selects the category in the same way as the default
     * handler.
     */
    private void onClick(View view, MainCategoriesAdapter adapter, CategoryViewHolder viewHolder, int position) {
        AdCounter.clickCount++;

        Activity context = adapter.activity;
        // Event name is "mainTopCat_" plus the category name at the stored position, with spaces
        // replaced by underscores.
        String eventName = "mainTopCat_"
                + StringsKt.replace(((MainCategories_ModelClass) adapter.items.get(position)).getMainCategoryName(), " ", "_", false);
        try {
            FirebaseAnalytics myFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle params = new Bundle();
            myFirebaseAnalytics.logEvent(eventName, params);
        } catch (Exception unused) {
        }
        adapter.clickListener.onSelect(viewHolder.getAdapterPosition());
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.selectedPosition = viewHolder.getAdapterPosition();
        adapter.notifyItemChanged(adapter.selectedPosition);
    }

    /**
     * Set once in each constructor and read on every click to choose the handler.
     */
    public final int action;

}
