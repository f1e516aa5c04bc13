// Stand-in for the Google Mobile Ads SDK (no ad service is reachable here): AdLoadCallback, the
// load callback of the full-screen ad formats.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
