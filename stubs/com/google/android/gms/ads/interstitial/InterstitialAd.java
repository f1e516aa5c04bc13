// Stand-in for the Google Mobile Ads SDK (no ad service is reachable here): InterstitialAd. A load
// is always filled, on the main looper; show() reports shown and dismissed as if the user closed
// the ad at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    private FullScreenContentCallback callback;

    /**
     * The context, adUnitId and request are ignored, and onAdFailedToLoad is never called here;
     * the SDK sends the request for that ad unit and may report a failed load.
     */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        final InterstitialAd ad = new InterstitialAd() {
        };
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback c = callback;
            if (c != null) {
                c.onAdShowedFullScreenContent();
                c.onAdImpression();
                c.onAdDismissedFullScreenContent();
            }
        });
    }
}
