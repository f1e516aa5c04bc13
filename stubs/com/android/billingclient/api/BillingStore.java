// Stand-in for the Play Store's side of Play Billing (no store is reachable here): the products on
// sale and the purchases the user of this app holds. It sells nothing itself: a billing flow always
// ends without a purchase, and only a test's own recordPurchase call gives the user a purchase.
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class BillingStore {
    /**
     * The products on sale. Their ids are the premium screens' product ids (the weekly, monthly,
     * yearly and lifetime PackageId fields of PremiumActivityOne and PremiumActivityTwo).
     * Columns: id, type, formatted price (per billing period), free trial offered ("trial" or "").
     */
    static final String[][] PRODUCTS = {
        {"aa_weekly_package_id", BillingClient.ProductType.SUBS, "$1.99", ""},     // a week
        {"aa_monthly_package_id", BillingClient.ProductType.SUBS, "$4.99", "trial"}, // a month, 3 days free
        {"aa_yearly_package_id", BillingClient.ProductType.SUBS, "$29.99", ""},    // a year
        {"aa_lifetime_package_id", BillingClient.ProductType.INAPP, "$49.99", ""}, // once
    };

    /** One store per app (its application context), so each app run starts with no purchases. */
    private static final Map<Context, BillingStore> STORES = new WeakHashMap<>();

    private final List<Purchase> purchases = new ArrayList<>();
    private final List<BillingClient> clients = new ArrayList<>();
    /** The product id and offer token of the last purchase screen shown (see lastFlow). */
    private String[] lastFlow;

    private BillingStore() {
    }

    static synchronized BillingStore of(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BillingStore store = STORES.get(app);
        if (store == null) {
            store = new BillingStore();
            STORES.put(app, store);
        }
        return store;
    }

    /**
     * For tests only: the user of this app buys productId outside the app's own flows. Queries
     * report the purchase from now on (not yet acknowledged) and every connected client's
     * purchases listener is told of it.
     */
    public static Purchase recordPurchase(Context context, String productId) {
        String[] product = product(productId);
        if (product == null) {
            throw new IllegalArgumentException("Not on sale: " + productId);
        }
        BillingStore store = of(context);
        Purchase purchase = new Purchase(productId, product[1], UUID.randomUUID().toString(), false);
        List<BillingClient> told;
        synchronized (store) {
            store.purchases.add(purchase);
            told = new ArrayList<>(store.clients);
        }
        for (BillingClient client : told) {
            client.purchaseMade(purchase);
        }
        return purchase;
    }

    /**
     * For tests only: what the last purchase screen offered, as {product id, offer token} (the token
     * is null for a one-time product), or null if none was shown.
     */
    public static synchronized String[] lastFlow(Context context) {
        return of(context).lastFlow;
    }

    /** A client showed the purchase screen for this product and offer. */
    static synchronized void flowShown(Context context, String productId, String offerToken) {
        of(context).lastFlow = new String[] {productId, offerToken};
    }

    synchronized void connect(BillingClient client) {
        if (!clients.contains(client)) {
            clients.add(client);
        }
    }

    synchronized List<Purchase> purchases(String productType) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.productType.equals(productType)) {
                owned.add(purchase);
            }
        }
        return owned;
    }

    /** Marks the purchase with this token acknowledged; false if the user holds no such purchase. */
    synchronized boolean acknowledge(String purchaseToken) {
        for (int i = 0; i < purchases.size(); i++) {
            Purchase purchase = purchases.get(i);
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                purchases.set(i, new Purchase(purchase.productId, purchase.productType, purchaseToken, true));
                return true;
            }
        }
        return false;
    }

    /** The details of a product on sale with this id and type, or null. */
    static ProductDetails details(String productId, String productType) {
        String[] product = product(productId);
        if (product == null || !product[1].equals(productType)) {
            return null;
        }
        String price = product[2];
        if (productType.equals(BillingClient.ProductType.INAPP)) {
            return new ProductDetails(productId, productType, new ProductDetails.OneTimePurchaseOfferDetails(price), null);
        }
        ProductDetails.PricingPhase paid = new ProductDetails.PricingPhase(price);
        List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        if (!product[3].isEmpty()) {
            List<ProductDetails.PricingPhase> phases = new ArrayList<>();
            phases.add(new ProductDetails.PricingPhase("Free"));
            phases.add(paid);
            offers.add(new ProductDetails.SubscriptionOfferDetails(productId + ":trial",
                    new ProductDetails.PricingPhases(phases)));
        }
        offers.add(new ProductDetails.SubscriptionOfferDetails(productId + ":base",
                new ProductDetails.PricingPhases(Collections.singletonList(paid))));
        return new ProductDetails(productId, productType, null, offers);
    }

    private static String[] product(String productId) {
        for (String[] product : PRODUCTS) {
            if (product[0].equals(productId)) {
                return product;
            }
        }
        return null;
    }
}
