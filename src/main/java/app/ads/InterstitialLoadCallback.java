/*
 * Stores the result of an interstitial load in InterstitialManager's shared static slot, then
 * tells the listener that loading has finished. A failure clears the slot and a success fills it.
 * The listener is called the same way in both cases, so it learns only that loading ended, not
 * whether an ad is ready.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdLoadListener callback;

    public InterstitialLoadCallback(AdLoadListener callback) {
        this.callback = callback;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        // Clearing the slot lets a later loadAd call try again, because loadAd only requests an ad
        // while this slot is null.
        InterstitialManager.interstitialAd = null;
        this.callback.onFinished();
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        super.onAdLoaded(interstitialAd);
        InterstitialManager.interstitialAd = interstitialAd;
        this.callback.onFinished();
    }
}
