package app.callbacks;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreSplashActivity;

import kotlin.jvm.internal.Intrinsics;
import t3.c_2;
import y3.d_2;
import y3.e_2;
import y3.j_2;

/**
 * Runs once billing setup finishes. Only when billingResult.a is 0 does it call s twice: "subs"
 * with listener kind 1, then "inapp" with listener kind 2.
 */
public final class BillingSetupListener
    implements e_2
{
    public final PreSplashActivity activity;
    public final ga.v_2 billingClient;

    public BillingSetupListener(d_2 billingManager, PreSplashActivity activity) {
        this.billingClient = billingManager;
        this.activity = activity;
    }

    /**
     * Left empty, so nothing here reacts to b being called.
     */
    @Override
    public final void b() {
        // No operation needed
    }

    @Override
    public final void a(j_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.a == 0) {
            c_2 builder = androidx.emoji2.text.v_2.c();
            builder.p = "subs";
            androidx.emoji2.text.v_2 subsParams = builder.d();
            PreSplashActivity preSplashActivity = this.activity;
            ga.v_2 billingClient = this.billingClient;
            billingClient.s(subsParams, new PreSplashBillingListener(preSplashActivity, 1));

            // The second call gets its own builder and params rather than editing the first.
            builder = androidx.emoji2.text.v_2.c();
            builder.p = "inapp";
            billingClient.s(builder.d(), new PreSplashBillingListener(preSplashActivity, 2));
        }
    }

}
