// Stand-in for Play Billing's PurchasesUpdatedListener (see BillingStore).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    /** purchases is null when no purchase was made (e.g. the user cancelled the flow). */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
