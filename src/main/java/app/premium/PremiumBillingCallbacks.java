package app.premium;

import android.os.Handler;

import billing.BillingResponse;
import billing.ProductListCallback;
import billing.PurchaseQueryCallback;
import billing.PurchaseUpdateCallback;

import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityOne;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * kind picks the branch. In onProductsLoaded, 3 loads in-app products and any other value loads
 * subscriptions. In onPurchasesQueried, every kind acknowledges purchases the same way.
 */
public final class PremiumBillingCallbacks implements ProductListCallback, PurchaseUpdateCallback, PurchaseQueryCallback {
    public final int kind;
    public final PremiumActivityOne activity;

    public PremiumBillingCallbacks(PremiumActivityOne premiumActivityOne, int kind) {
        this.kind = kind;
        this.activity = premiumActivityOne;
    }

    @Override
    public final void onProductsLoaded(List list) {
        PremiumActivityOne premiumActivityOne = this.activity;
        switch (this.kind) {
            case 3:
                ArrayList inAppProducts = premiumActivityOne.inAppProducts;
                // The list is emptied now and filled later by the posted updater, 20 ms on the
                // activity's handler.
                inAppProducts.clear();
                Handler handler = premiumActivityOne.handler;
                handler.postDelayed(new ProductDetailsUpdater(premiumActivityOne, list, 0), 20L);
                return;
            default:
                // An empty subscription result leaves the previous subscriptionProducts untouched,
                // unlike the in-app path, which always clears.
                if (list.size() > 0) {
                    ArrayList subscriptionProducts = premiumActivityOne.subscriptionProducts;
                    subscriptionProducts.clear();
                    Handler subscriptionHandler = premiumActivityOne.handler;
                    subscriptionHandler.postDelayed(new ProductDetailsUpdater(premiumActivityOne, list, 1), 10L);
                }
                return;
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResponse billingResult, List list) {
        PremiumActivityOne premiumActivityOne = this.activity;
        // Only response code 0 with a non-null list acknowledges anything. Every purchase in the
        // update is passed on.
        if (billingResult.responseCode == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                premiumActivityOne.acknowledgePurchase((Purchase) it.next());
            }
        }
    }

    @Override
    public final void onPurchasesQueried(BillingResponse billingResult, List list) {
        PremiumActivityOne premiumActivityOne = this.activity;
        switch (this.kind) {
            case 1:
                // A non-zero code skips the list entirely. A purchase with no "acknowledged" field
                // counts as acknowledged, because of the default of true, and is not acknowledged
                // again.
                if (billingResult.responseCode == 0) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Purchase purchase = (Purchase) it.next();
                        // purchased but not yet acknowledged
                        if (purchase.b() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                            premiumActivityOne.acknowledgePurchase(purchase);
                        }
                    }
                }
                return;
            default:
                if (billingResult.responseCode == 0) {
                    Iterator purchases = list.iterator();
                    while (purchases.hasNext()) {
                        Purchase purchase2 = (Purchase) purchases.next();
                        if (purchase2.b() == 1 && !purchase2.c.optBoolean("acknowledged", true)) {
                            premiumActivityOne.acknowledgePurchase(purchase2);
                        }
                    }
                }
                return;
        }
    }
}
