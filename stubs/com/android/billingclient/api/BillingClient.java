// Stand-in for Play Billing's BillingClient: the app's connection to the store, which here is
// BillingStore on this machine. Like the real client it answers through its listeners, on the main
// thread, after the call returns. Until startConnection every request answers
// SERVICE_DISCONNECTED.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    private final BillingStore store;
    private final PurchasesUpdatedListener purchasesListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    private BillingClient(Context context, PurchasesUpdatedListener purchasesListener) {
        this.store = BillingStore.of(context);
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(BillingClientStateListener listener) {
        // Setup here always finishes OK and the connection is never lost, so
        // onBillingServiceDisconnected is never called; Play Billing can fail setup or drop the
        // service later.
        connected = true;
        store.connect(this);
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    /** Answers with the details of the asked products the store sells, in the order asked. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!connected) {
            answer(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            ProductDetails found = BillingStore.details(product.productId, product.productType);
            if (found != null) {
                details.add(found);
            }
        }
        answer(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /** Answers with the user's purchases of the given product type. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!connected) {
            answer(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = store.purchases(params.productType);
        answer(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }

    /**
     * Opens the store's purchase screen for the product (and, for a subscription, the offer) in
     * params. No one can pay here, so the flow always ends cancelled: the purchases listener is told
     * USER_CANCELED with no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return disconnected();
        }
        if (params.productDetailsParams.isEmpty() || !isOnSale(params.productDetailsParams.get(0))) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR);
        }
        BillingFlowParams.ProductDetailsParams shown = params.productDetailsParams.get(0);
        BillingStore.flowShown(activity, shown.productDetails.productId, shown.offerToken);
        answer(() -> purchasesListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = connected
                ? (store.acknowledge(params.purchaseToken) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED)
                : BillingResponseCode.SERVICE_DISCONNECTED;
        answer(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(code)));
    }

    /** The store tells a connected client of a purchase made outside its own flows. */
    void purchaseMade(Purchase purchase) {
        answer(() -> purchasesListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                Collections.singletonList(purchase)));
    }

    private static boolean isOnSale(BillingFlowParams.ProductDetailsParams params) {
        ProductDetails product = params.productDetails;
        if (product == null || BillingStore.details(product.productId, product.productType) == null) {
            return false;
        }
        if (product.getSubscriptionOfferDetails() == null) {
            return true;
        }
        for (ProductDetails.SubscriptionOfferDetails offer : product.getSubscriptionOfferDetails()) {
            if (offer.getOfferToken().equals(params.offerToken)) {
                return true;
            }
        }
        return false;
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
    }

    private void answer(Runnable reply) {
        mainHandler.post(reply);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /**
         * Play Billing's build throws when no purchases listener was set or pending purchases were
         * not enabled; this one builds either way, and the params given to enablePendingPurchases
         * are dropped.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
