/*
 * Starts ads for the pre-splash activity once consent allows it. It is called straight from the
 * consent-info callback, or runs as the listener when the consent form closes. The activity's
 * shared adsStarted flag lets the work run at most once, so both routes can call initAds without
 * loading twice. Purchase owners go straight to main. Everyone else gets Mobile Ads initialized
 * and the shared InterstitialManager loading.
 */
package app.callbacks;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreSplashActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.ads.InterstitialManager;
import app.state.AdCounter;
import kotlin.jvm.internal.Intrinsics;

public final class AdsInitializer
    implements ConsentForm.OnConsentFormDismissedListener
{
    public final PreSplashActivity activity;

    public AdsInitializer(PreSplashActivity activity) {
        this.activity = activity;
    }

    public final void initAds() {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // The activity's consentInfo must be set before this runs; if it is null, checkNotNull
        // throws.
        ConsentInformation consentInformation = this.activity.consentInfo;
        Intrinsics.checkNotNull(consentInformation);
        // getAndSet(true) returns the old value, so only the first call that gets here sees false.
        // When ads can't be requested the flag is left unset, so a later call may still start
        // them.
        if (consentInformation.canRequestAds() && !this.activity.adsStarted.getAndSet(true)) {

            // Owners of either purchase skip ads and go straight to main. Otherwise main opens
            // through AdDismissListener when the ad load ends.
            if (!AdCounter.subscriptionOwned && !AdCounter.inAppOwned) {

                if (InterstitialManager.instance == null) {
                    InterstitialManager.instance = new InterstitialManager();
                }
                InterstitialManager interstitialManager = InterstitialManager.instance;
                Intrinsics.checkNotNull(interstitialManager);
                MobileAds.initialize(this.activity);

                if (InterstitialManager.instance == null) {
                    InterstitialManager.instance = new InterstitialManager();
                }
                InterstitialManager adManager = InterstitialManager.instance;
                Intrinsics.checkNotNull(adManager);
                adManager.loadAd(this.activity, new AdDismissListener(this.activity));
            } else {
                this.activity.navigateToMain();
            }
        }
    }

    /** The consent form is done with (or wasn't needed): start the ads if consent allows. */
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        initAds();
    }
}
