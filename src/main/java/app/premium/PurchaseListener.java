/*
 * Receives billing callbacks for PremiumActivityTwo: product details responses, purchase updates
 * and purchase queries. Product details are not applied directly. Instead, the matching list on
 * the activity is cleared and a PremiumPlansUpdater is posted to the activity's handler after a
 * short delay. Purchases from both updates and queries end in the activity's acknowledgePurchase.
 */
package app.premium;

import android.os.Handler;

import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Kind picks the branch in onProductDetailsResponse: 3 handles in-app details and any other kind
 * handles subscription details. In onPurchasesUpdated, every kind runs the same logic.
 */
public final class PurchaseListener implements ProductDetailsResponseListener, PurchasesUpdatedListener, PurchasesResponseListener {
    /**
     * Final after construction; onProductDetailsResponse treats 3 as in-app and any other value as
     * subscriptions, while onQueryPurchasesResponse runs identical checks for every value.
     */
    public final int kind;
    public final PremiumActivityTwo activity;

    public PurchaseListener(PremiumActivityTwo two, int i) {
        this.kind = i;
        this.activity = two;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        int i = this.kind;
        PremiumActivityTwo activity = this.activity;
        switch (i) {
            case 3:
                int defaultPage = PremiumActivityTwo.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList arrayList = activity.lifetimeProducts;
                Intrinsics.checkNotNull(arrayList);
                // The list is emptied now, and the posted PremiumPlansUpdater (kind 0) receives
                // the response list. Unlike the subscription branch, an empty response is still
                // posted.
                arrayList.clear();
                Handler handler = activity.handler;
                Intrinsics.checkNotNull(handler);
                // The delay is 20 milliseconds, and the update then runs on the handler's thread.
                handler.postDelayed(new PremiumPlansUpdater(activity, list, 0), 20L);
                return;

            default:
                int defaultPage2 = PremiumActivityTwo.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null list throws here, while the in-app branch passes the list on without a
                // check.
                Intrinsics.checkNotNullParameter(list, "prodDetailsList");
                // An empty subscription response leaves subscriptionProducts and the screen
                // untouched.
                if (list.size() > 0) {
                    ArrayList arrayList2 = activity.subscriptionProducts;
                    Intrinsics.checkNotNull(arrayList2);
                    arrayList2.clear();
                    Handler handler2 = activity.handler;
                    Intrinsics.checkNotNull(handler2);
                    handler2.postDelayed(new PremiumPlansUpdater(activity, list, 1), 10L);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        PremiumActivityTwo activity = this.activity;
        int defaultPage = PremiumActivityTwo.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Every purchase in a successful update goes to acknowledgePurchase without the state and
        // acknowledged checks that onQueryPurchasesResponse applies.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                activity.acknowledgePurchase((Purchase) it.next());
            }
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (this.kind) {
            case 1:
                PremiumActivityTwo activity = this.activity;
                int defaultPage = PremiumActivityTwo.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(list, "list");
                if (billingResult.getResponseCode() == 0) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Purchase purchase = (Purchase) it.next();
                        // State 1 is PurchaseState.PURCHASED; pending purchases and ones already
                        // acknowledged are skipped, so a repeated query does not acknowledge the
                        // same purchase twice.
                        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                            activity.acknowledgePurchase(purchase);
                        }
                    }
                    return;
                }
                return;

            // Repeats case 1 line for line, so every kind handles queried purchases the same way.
            default:
                PremiumActivityTwo activity2 = this.activity;
                int defaultPage2 = PremiumActivityTwo.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(list, "list");
                if (billingResult.getResponseCode() == 0) {
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        Purchase purchase2 = (Purchase) it2.next();
                        if (purchase2.getPurchaseState() == 1 && !purchase2.isAcknowledged()) {
                            activity2.acknowledgePurchase(purchase2);
                        }
                    }
                    return;
                }
                return;
        }
    }


}
