// Stand-in for the Google Mobile Ads SDK (no ad service is reachable here):
// FullScreenContentCallback, the show-time events of interstitial, rewarded and app-open ads.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
