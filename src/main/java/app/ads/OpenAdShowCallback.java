/*
 * Handles full-screen events for one of two owners, chosen by type: an OpenAdsManager showing an
 * app-open ad (0) or an AdManager showing a rewarded ad (any other value). For app-open ads it
 * drops the held ad, updates OpenAdsManager.isShowingAd, preloads the next ad after dismissal and
 * closes the manager's loading dialog. For rewarded ads it drops the ad, keeps
 * AdCounter.isAdShowing up to date, reports the outcome through the manager's resultCallback and
 * resets rewardEarned for the next show.
 */
package app.ads;

import android.app.Dialog;

import com.garbero.craftdesign.design.studio.graphic.cut.files.AdsPlacement.OpenAdsManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.state.AdCounter;
import kotlin.jvm.internal.Intrinsics;

public final class OpenAdShowCallback extends FullScreenContentCallback {
    // 0: owner is an OpenAdsManager, otherwise an AdManager
    public final int type;
    /**
     * Cast to OpenAdsManager or AdManager according to type; a mismatched pair throws
     * ClassCastException on the first event.
     */
    public final Object owner;

    public OpenAdShowCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0:
                OpenAdsManager openAdsManager = (OpenAdsManager) this.owner;
                openAdsManager.appOpenAd = null;
                OpenAdsManager.isShowingAd = false;
                // Preloads the next app-open ad as soon as the used one has been dropped.
                openAdsManager.loadAd();
                int count = AdCounter.clickCount;
                int limit = AdCounter.clickLimit;
                // Caps clickCount at clickLimit - 1. With clickLimit 3 and clickCount 3, it
                // becomes 2: the next showAdWithDelay call completes without an ad and raises the
                // count to 3, and the call after that may show one. Lower counts stay as they are.
                if (count >= limit) {
                    AdCounter.clickCount = limit - 1;
                }
                // The dialog is dismissed only if it is still showing; any exception from dismiss
                // is printed and swallowed, so the callback returns normally.
                Dialog dialog = openAdsManager.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                AdCounter.isAdShowing = false;
                AdManager adManager = (AdManager) this.owner;
                adManager.rewardedAd = null;
                ResultCallback resultCallback = adManager.resultCallback;
                if (resultCallback != null) {
                    // Reports rewardEarned as it stands at dismissal. onAdShowedFullScreenContent
                    // set it to false, so it is true only if something set it during the show.
                    resultCallback.onResult(adManager.rewardEarned);
                }
                // Reset so the next rewarded show starts from false.
                adManager.rewardEarned = false;
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                OpenAdsManager openAdsManager = (OpenAdsManager) this.owner;
                // Unlike dismissal, a failure doesn't preload another ad, change isShowingAd or
                // touch the click counter.
                openAdsManager.appOpenAd = null;
                Dialog dialog = openAdsManager.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                AdCounter.isAdShowing = false;
                AdManager adManager = (AdManager) this.owner;
                adManager.rewardedAd = null;
                ResultCallback resultCallback = adManager.resultCallback;
                if (resultCallback != null) {
                    // A failed show reports false whatever rewardEarned holds.
                    resultCallback.onResult(false);
                }
                adManager.rewardEarned = false;
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0:
                OpenAdsManager.isShowingAd = true;
                return;
            default:
                AdCounter.isAdShowing = true;
                AdManager adManager = (AdManager) this.owner;
                // The ad is dropped as soon as it appears and rewardEarned is reset, so state from
                // an earlier show can't leak into this result.
                adManager.rewardedAd = null;
                adManager.rewardEarned = false;
                return;
        }
    }
}
