/*
 * One receiver class serves several screens, and the mode chosen at construction decides how owner
 * is cast and what is refreshed. The owner's type must match its mode, or onReceive throws
 * ClassCastException. Modes 0 and 3 change views directly, while 5, 6, 7 and 9 only redraw an
 * adapter so that its bind code reads the new state.
 */
package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;

import app.categories.CategoriesDetailAdapter;
import app.categories.CategoryAdapter;
import app.category.SeeAllAdapter;
import app.screens.HomeFragment;
import app.state.AdCounter;

/**
 * Receives the local broadcast "premiumPurchasedBroadcast" sent once a purchase is acknowledged, and
 * refreshes its owner so that what the purchase unlocked shows unlocked. The mode says what the
 * owner is.
 */
public final class PremiumPurchaseReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int mode;

    public PremiumPurchaseReceiver(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0: {
                // Main screen: the premium button goes, and so do the ads (the templates tab's
                // native ad and the one kept for the exit dialog).
                MainActivity activity = (MainActivity) owner;
                activity.getBinding().mainContent.proAnimation.setVisibility(View.GONE);
                HomeFragment home = activity.getTemplatesFragment();
                // The templates fragment may have no binding yet; then the ad row is skipped, but
                // the shared cached ad below is still cleared.
                if (home.binding != null) {
                    home.binding.adLayout.setVisibility(View.GONE);
                }
                // Clearing this shared field drops the ad for every screen that reads
                // AdCounter.nativeAd, not only this one.
                AdCounter.nativeAd = null;
                return;
            }
            case 3:
                // Save screen: the lock on the quality choices goes (the mockup rows redraw
                // through mode 6).
                ((SaveActivity) owner).binding.qualityLayout.setVisibility(View.GONE);
                return;
            case 5:
            case 7:
                // Template thumbnails: the PRO marks are drawn from AdCounter on bind.
                ((CategoriesDetailAdapter) owner).notifyDataSetChanged();
                return;
            case 6:
                // Save screen mockup categories.
                ((CategoryAdapter) owner).notifyDataSetChanged();
                return;
            case 9:
                // Add-category items.
                ((SeeAllAdapter) owner).notifyDataSetChanged();
                return;
            // Any mode not listed, for example 1 or 8, receives the broadcast and does nothing.
            default:
                return;
        }
    }
}
