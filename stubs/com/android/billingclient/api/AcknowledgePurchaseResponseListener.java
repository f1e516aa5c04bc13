// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (see BillingStore).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
