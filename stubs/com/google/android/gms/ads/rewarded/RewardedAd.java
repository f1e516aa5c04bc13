// Stand-in for the Google Mobile Ads SDK (no ad service is reachable here): RewardedAd. A load is
// always filled, on the main looper; show() reports shown, then the reward, then dismissed, as if
// the user watched the whole ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    private FullScreenContentCallback callback;

    /**
     * The context, adUnitId and request are ignored, and onAdFailedToLoad is never called here;
     * the SDK loads for that ad unit and may fail.
     */
    public static void load(Context context, String adUnitId, AdRequest request, final RewardedAdLoadCallback loadCallback) {
        final RewardedAd ad = new RewardedAd() {
        };
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback c = callback;
            if (c != null) {
                c.onAdShowedFullScreenContent();
                c.onAdImpression();
            }
            rewardListener.onUserEarnedReward(new RewardItem() {
            });
            if (c != null) {
                c.onAdDismissedFullScreenContent();
            }
        });
    }
}
