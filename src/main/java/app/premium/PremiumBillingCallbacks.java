/*
 * Receives Google Play Billing callbacks for the premium screen and passes their results to
 * PremiumActivityOne. The kind given at construction picks the branch. For product details, 3
 * handles the one-time product list and any other value handles the subscription list. For
 * purchase queries, kind chooses between two branches that run the same loop. Every purchase
 * result ends in the activity's acknowledgePurchase. Product lists go to a ProductDetailsUpdater
 * posted with a short delay on the activity's handler.
 */
package app.premium;

import android.os.Handler;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityOne;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PremiumBillingCallbacks implements ProductDetailsResponseListener, PurchasesUpdatedListener, PurchasesResponseListener {
    /**
     * Branch selector read by onProductDetailsResponse and onQueryPurchasesResponse;
     * onPurchasesUpdated ignores it.
     */
    public final int kind;
    public final PremiumActivityOne activity;

    public PremiumBillingCallbacks(PremiumActivityOne premiumActivityOne, int kind) {
        this.kind = kind;
        this.activity = premiumActivityOne;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        PremiumActivityOne premiumActivityOne = this.activity;
        switch (this.kind) {
            case 3:
                // The in-app list is cleared at once, even when the response list is empty, and
                // the updater with mode 0 gets the new list 20 ms later. Until then inAppProducts
                // is empty, so a lifetime purchase click in that window fails on get(0) in
                // PremiumClickHandler.
                ArrayList inAppProducts = premiumActivityOne.inAppProducts;
                inAppProducts.clear();
                Handler handler = premiumActivityOne.handler;
                handler.postDelayed(new ProductDetailsUpdater(premiumActivityOne, list, 0), 20L);
                return;
            default:
                // An empty subscription response leaves the existing subscriptionProducts
                // untouched. A non-empty one clears it and posts a mode 1 updater after 10 ms.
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
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        PremiumActivityOne premiumActivityOne = this.activity;
        // Only a zero (OK) response code with a non-null list acknowledges anything. Every
        // purchase in the update is then passed on whatever its state, unlike the filtered loop in
        // onQueryPurchasesResponse.
        if (billingResult.getResponseCode() == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                premiumActivityOne.acknowledgePurchase((Purchase) it.next());
            }
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        PremiumActivityOne premiumActivityOne = this.activity;
        switch (this.kind) {
            case 1:
                // Queried purchases are filtered, so only purchased, unacknowledged ones reach
                // acknowledgePurchase and already acknowledged ones are not sent again.
                if (billingResult.getResponseCode() == 0) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Purchase purchase = (Purchase) it.next();
                        // purchased but not yet acknowledged
                        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                            premiumActivityOne.acknowledgePurchase(purchase);
                        }
                    }
                }
                return;
            // Any kind other than 1 runs the same filtered acknowledgement loop.
            default:
                if (billingResult.getResponseCode() == 0) {
                    Iterator purchases = list.iterator();
                    while (purchases.hasNext()) {
                        Purchase purchase2 = (Purchase) purchases.next();
                        if (purchase2.getPurchaseState() == 1 && !purchase2.isAcknowledged()) {
                            premiumActivityOne.acknowledgePurchase(purchase2);
                        }
                    }
                }
                return;
        }
    }
}
