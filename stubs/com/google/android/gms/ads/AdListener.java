// Stand-in for the Google Mobile Ads SDK (no ad service is reachable here): AdListener, the
// banner / native-ad load listener. Subclasses override what they need.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
