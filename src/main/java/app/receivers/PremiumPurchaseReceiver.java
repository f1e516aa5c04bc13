package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.categories.CategoriesDetailAdapter;
import app.categories.CategoryAdapter;
import app.category.SeeAllAdapter;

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
            default:
                return;
        }
    }
}
