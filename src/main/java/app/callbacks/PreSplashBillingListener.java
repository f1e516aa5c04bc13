/*
 * Handles the purchase query replies and the consent-info update for the pre-splash activity. For
 * purchases, kind 1 records whether any subscription came back, and every other kind records
 * whether any in-app purchase did. Each writes both the activity's configStore and the matching
 * static flag in AdCounter, which AdsInitializer reads to decide whether to skip ads. For consent,
 * it starts ads at once or shows the consent form with an AdsInitializer as its dismiss listener.
 * initAds reads the AdCounter flags at the moment it runs, so a purchase reply that lands later
 * does not change that run.
 */
package app.callbacks;

import android.util.Log;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreSplashActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.state.AppPreferences;

import java.util.List;

import app.state.AdCounter;
import kotlin.jvm.internal.Intrinsics;

public final class PreSplashBillingListener
    implements ConsentInformation.OnConsentInfoUpdateSuccessListener, PurchasesResponseListener
{
    public final PreSplashActivity activity;
    public final int kind;

    public PreSplashBillingListener(PreSplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        PreSplashActivity activity = this.activity;
        // z stays false unless the list holds at least one purchase, so an empty reply clears the
        // flag: a list of size 2 stores true, a list of size 0 stores false.
        boolean z = false;
        switch (kind) {
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult1");
                Intrinsics.checkNotNullParameter(list, "list");
                // When the response code is not 0, nothing is written, so configStore and
                // AdCounter.subscriptionOwned keep their earlier values.
                if (billingResult.getResponseCode() == 0) {
                    Log.d("testOffer", list.size() + " size");
                    if (list.size() > 0) {
                        AppPreferences remoteConfigStore = activity.configStore;
                        Intrinsics.checkNotNull(remoteConfigStore);
                        // z must match the value passed to setSubscriptionOwned so that the stored value
                        // and AdCounter.subscriptionOwned agree.
                        z = true;
                        remoteConfigStore.setSubscriptionOwned(true);
                    } else {
                        AppPreferences remoteConfigStore = activity.configStore;
                        Intrinsics.checkNotNull(remoteConfigStore);
                        remoteConfigStore.setSubscriptionOwned(false);
                    }
                    AdCounter.subscriptionOwned = z;
                }
                break;
            }
            // Reached for kind 2, as BillingSetupListener passes it, and for any other kind as
            // well; all of them are treated as in-app results.
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult1");
                Intrinsics.checkNotNullParameter(list, "list");
                // As in kind 1, a non-zero response code leaves configStore and
                // AdCounter.inAppOwned as they were.
                if (billingResult.getResponseCode() == 0) {
                    if (list.size() > 0) {
                        AppPreferences remoteConfigStore = activity.configStore;
                        Intrinsics.checkNotNull(remoteConfigStore);
                        remoteConfigStore.setInAppOwned(true);
                        z = true;
                    } else {
                        AppPreferences remoteConfigStore = activity.configStore;
                        Intrinsics.checkNotNull(remoteConfigStore);
                        remoteConfigStore.setInAppOwned(false);
                    }
                    AdCounter.inAppOwned = z;
                }
                break;
            }
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        int i = PreSplashActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        AdsInitializer adsInitializer = new AdsInitializer(this.activity);
        // Consent is read here through UserMessagingPlatform rather than the activity's
        // consentInfo field. initAds checks that field again, so both must allow ads for anything
        // to start.
        if (UserMessagingPlatform.getConsentInformation(this.activity).canRequestAds()) {
            adsInitializer.initAds();
        } else {
            // The form is shown only if the consent library decides it is required; its dismissal
            // calls onConsentFormDismissed on adsInitializer, which runs initAds.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, adsInitializer);
        }
    }
}
