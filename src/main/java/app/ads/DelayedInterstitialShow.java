/*
 * A Runnable that InterstitialManager posts with a delay. It reads the manager's loading dialog
 * and the static interstitialAd when it runs, not when it is posted.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * The delayed show of InterstitialManager.showAdWithDelay (mode 1): takes down the loading dialog
 * and shows the held interstitial, whose show callback then continues the user's action.
 */
public final class DelayedInterstitialShow implements Runnable {
    public final int mode;
    public final InterstitialManager manager;
    public final Activity activity;
    public final AdCallback callback;

    public DelayedInterstitialShow(InterstitialManager manager, Activity activity, AdCallback callback, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Dialog dialog = this.manager.loadingDialog;
        // Dismissed only if present and still showing, so a missing or already closed dialog is
        // passed over without error.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        InterstitialAd interstitialAd = InterstitialManager.interstitialAd;
        // interstitialAd is static and read when the delay ends; if it is null by then,
        // checkNotNull throws and nothing is shown.
        Intrinsics.checkNotNull(interstitialAd);
        interstitialAd.show(this.activity);
    }
}
