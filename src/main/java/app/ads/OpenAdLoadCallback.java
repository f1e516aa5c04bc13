/*
 * Receives app-open ad load results for an OpenAdsManager. A loaded ad is stored on the manager
 * together with its load time in epoch milliseconds. A failure is only logged, leaving the
 * manager's current ad and load time unchanged.
 */
package app.ads;

import android.util.Log;

import com.garbero.craftdesign.design.studio.graphic.cut.files.AdsPlacement.OpenAdsManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final OpenAdsManager manager;

    public OpenAdLoadCallback(OpenAdsManager openAdsManager) {
        this.manager = openAdsManager;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // No retry is scheduled here, so another load has to be started elsewhere.
        Log.d("OpenAdsManager", "failed to load");
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        OpenAdsManager openAdsManager = this.manager;
        openAdsManager.appOpenAd = ad;
        // new Date().getTime() gives the current time in epoch milliseconds, the same value
        // System.currentTimeMillis() returns.
        openAdsManager.loadTime = new Date().getTime();
    }
}
