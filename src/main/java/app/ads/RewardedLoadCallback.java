/*
 * Receives a rewarded-ad load result for an AdManager and shows a loaded ad at once in the
 * activity it was created with. On failure it clears the manager's ad, closes the loading dialog
 * and reports false. On success it stores the ad, attaches the manager's show callback, closes the
 * dialog and shows the ad. A MultiTaskCallback of type 1 is passed as the reward listener.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.state.AdCounter;
import kotlin.jvm.internal.Intrinsics;
import app.purchase.MultiTaskCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdManager manager;
    public final ResultCallback callback;
    public final Activity activity;

    public RewardedLoadCallback(AdManager adManager, ResultCallback resultCallback, Activity activity) {
        this.manager = adManager;
        this.callback = resultCallback;
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        AdCounter.isAdShowing = false;
        AdManager adManager = this.manager;
        adManager.rewardedAd = null;
        Dialog dialog = adManager.loadingDialog;
        if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            dialog.dismiss();
        }
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            // The callback may be null; in that case the failure shows only in the cleared state.
            resultCallback.onResult(false);
        }
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        // Set on load rather than on display, so the flag already holds while the dialog closes
        // and show is called.
        AdCounter.isAdShowing = true;
        AdManager adManager = this.manager;
        adManager.rewardedAd = rewardedAd;
        // Attached before show, so the manager's showCallback receives every full-screen event of
        // this ad.
        rewardedAd.setFullScreenContentCallback(adManager.showCallback);
        Dialog dialog = adManager.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        RewardedAd heldAd = adManager.rewardedAd;
        Intrinsics.checkNotNull(heldAd);
        // Built with type 1, the result callback and the manager, then passed to show as the
        // listener called when the user earns the reward.
        MultiTaskCallback multiTaskCallback = new MultiTaskCallback(1, callback, adManager);
        heldAd.show(this.activity, multiTaskCallback);
    }
}
