package app.callbacks;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreSplashActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs once billing setup finishes. Only when the response code is 0 does it call
 * queryPurchasesAsync twice: "subs" with listener kind 1, then "inapp" with listener kind 2.
 */
public final class BillingSetupListener
    implements BillingClientStateListener
{
    public final PreSplashActivity activity;
    public final BillingClient billingClient;

    public BillingSetupListener(BillingClient billingManager, PreSplashActivity activity) {
        this.billingClient = billingManager;
        this.activity = activity;
    }

    /**
     * Left empty, so nothing here reacts to a lost billing service.
     */
    @Override
    public final void onBillingServiceDisconnected() {
        // No operation needed
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
            builder.setProductType("subs");
            QueryPurchasesParams subsParams = builder.build();
            PreSplashActivity preSplashActivity = this.activity;
            BillingClient billingClient = this.billingClient;
            billingClient.queryPurchasesAsync(subsParams, new PreSplashBillingListener(preSplashActivity, 1));

            // The second call gets its own builder and params rather than editing the first.
            builder = QueryPurchasesParams.newBuilder();
            builder.setProductType("inapp");
            billingClient.queryPurchasesAsync(builder.build(), new PreSplashBillingListener(preSplashActivity, 2));
        }
    }

}
