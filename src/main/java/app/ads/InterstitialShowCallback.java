/*
 * Follows a shown interstitial through its full-screen events and keeps the shared state in step.
 * When the ad closes or fails to show, the static slot is emptied, AdCounter.isAdShowing is
 * cleared, the caller's callback runs and a new ad is requested through the shared
 * InterstitialManager instance. The type field picks a branch, but both branches do the same work
 * except for the ReloadListener type they pass, 0 or 1.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.state.AdCounter;
import kotlin.jvm.internal.Intrinsics;
import loaders.ReloadListener;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    /**
     * showAdWithDelay passes 0 and showAd passes 1; any other value takes the default branches.
     * The value is passed on as the ReloadListener type.
     */
    public final int type;
    public final AdCallback listener;
    public final Activity mContext;

    public InterstitialShowCallback(AdCallback adCallback, Activity activity, int type) {
        this.type = type;
        this.listener = adCallback;
        this.mContext = activity;
    }

    /**
     * On dismissal, the steps run in this order: empty the slot, clear the flag, complete the
     * caller's callback, then reload.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        int type = this.type;
        Activity activity = this.mContext;
        AdCallback adCallback = this.listener;
        switch (type) {
            case 0:
                super.onAdDismissedFullScreenContent();
                // Emptied before the reload below, because loadAd only requests a new ad while
                // this slot is null.
                InterstitialManager.interstitialAd = null;
                AdCounter.isAdShowing = false;
                // The caller continues before the reload starts, so it doesn't wait on the next
                // request.
                adCallback.onComplete();
                if (InterstitialManager.instance == null) {
                    InterstitialManager.instance = new InterstitialManager();
                }
                InterstitialManager interstitialManager = InterstitialManager.instance;
                Intrinsics.checkNotNull(interstitialManager);
                // The reload uses the activity the ad was shown in. loadAd still applies its
                // purchase, preference and network gates, so a request may not follow.
                interstitialManager.loadAd(activity, new ReloadListener(0));
                return;
            default:
                super.onAdDismissedFullScreenContent();
                InterstitialManager.interstitialAd = null;
                AdCounter.isAdShowing = false;
                adCallback.onComplete();
                if (InterstitialManager.instance == null) {
                    InterstitialManager.instance = new InterstitialManager();
                }
                InterstitialManager manager = InterstitialManager.instance;
                Intrinsics.checkNotNull(manager);
                manager.loadAd(activity, new ReloadListener(1));
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int type = this.type;
        AdCallback adCallback = this.listener;
        // An ad that failed to show can't be shown again: the slot is emptied and, as after a
        // dismissal, a new one is loaded.
        InterstitialManager.interstitialAd = null;
        if (InterstitialManager.instance == null) {
            InterstitialManager.instance = new InterstitialManager();
        }
        // Here the reload starts before the caller's onComplete, the reverse of the dismissal
        // order.
        InterstitialManager.instance.loadAd(this.mContext, new ReloadListener(type == 0 ? 0 : 1));
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                adCallback.onComplete();
                // The flag is cleared after the callback on this path, unlike dismissal, so
                // onComplete still sees isAdShowing set.
                AdCounter.isAdShowing = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                adCallback.onComplete();
                AdCounter.isAdShowing = false;
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        switch (this.type) {
            case 0:
                super.onAdImpression();
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    /**
     * Sets the flag again when the ad is displayed; showAdWithDelay has already set it, while
     * showAd relies on this call.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0:
                super.onAdShowedFullScreenContent();
                AdCounter.isAdShowing = true;
                return;
            default:
                super.onAdShowedFullScreenContent();
                AdCounter.isAdShowing = true;
                return;
        }
    }
}
