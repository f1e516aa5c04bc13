/*
 * Loads and shows one interstitial at a time, held in the static interstitialAd slot that
 * InterstitialLoadCallback fills and InterstitialShowCallback empties. Each entry point checks the
 * same gates first: AdCounter must record neither a subscription nor an in-app purchase, and the
 * remoteConfig_allInterstitialAd preference, which defaults to true, must still be set. When a
 * gate fails or no ad is held, the caller's callback runs at once, so callers continue from the
 * callback in both cases. showAdWithDelay adds click throttling through AdCounter and a
 * full-screen loading dialog before the ad appears.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Window;


import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.state.AdCounter;
import kotlin.jvm.internal.Intrinsics;
import app.utils.ImageUtils;

public final class InterstitialManager {
    /**
     * The single interstitial ready to show, or null. It is shared by all instances and written by
     * the load and show callbacks.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Shared instance that InterstitialShowCallback creates on demand to reload an ad after one
     * closes.
     */
    public static InterstitialManager instance;
    /**
     * Full-screen dialog built by showAdWithDelay for its 800 ms wait; each throttled show
     * replaces it with a new one.
     */
    public Dialog loadingDialog;

    /**
     * Requests an interstitial only when none is held and the network is available; otherwise, or
     * when ads are disabled, it calls onFinished right away. The slot is filled only when a load
     * completes, so two calls made before the first load returns each start a request.
     */
    public final void loadAd(final Activity mContext, final AdLoadListener callback) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        SharedPreferences sharedPref = mContext.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPref, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPref.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        if (!AdCounter.subscriptionOwned && !AdCounter.inAppOwned) {
            Boolean enabledByDefault = Boolean.TRUE;
            Intrinsics.checkNotNull(enabledByDefault);
            // The preference defaults to true, so interstitials stay enabled until this key is
            // stored as false.
            if (sharedPref.getBoolean("remoteConfig_allInterstitialAd", enabledByDefault.booleanValue()) && interstitialAd == null && ImageUtils.isNetworkAvailable(mContext)) {
                AdRequest adRequest = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
                // Returning here hands the callback to InterstitialLoadCallback, which calls
                // onFinished after either load outcome.
                InterstitialAd.load(mContext, mContext.getString(R.string.interstitail_AdId), adRequest, new InterstitialLoadCallback(callback));
                return;
            }
        }
        callback.onFinished();
    }

    /**
     * Shows the held interstitial immediately, with no throttling and no dialog, and passes type 1
     * to the show callback. If no ad is held or ads are disabled, onComplete runs at once and
     * nothing new is loaded. isAdShowing is left for onAdShowedFullScreenContent to set.
     */
    public final void showAd(final Activity activity, final AdCallback adCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        SharedPreferences sharedPref = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPref, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPref.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        if (!AdCounter.subscriptionOwned && !AdCounter.inAppOwned) {
            Boolean enabledByDefault = Boolean.TRUE;
            Intrinsics.checkNotNull(enabledByDefault);
            if (sharedPref.getBoolean("remoteConfig_allInterstitialAd", enabledByDefault.booleanValue())) {
                InterstitialAd heldAd = interstitialAd;
                if (heldAd != null) {
                    heldAd.setFullScreenContentCallback(new InterstitialShowCallback(adCallback, activity, 1));
                    InterstitialAd adToShow = interstitialAd;
                    Intrinsics.checkNotNull(adToShow);
                    adToShow.show(activity);
                    return;
                }
                adCallback.onComplete();
                return;
            }
        }
        adCallback.onComplete();
    }

    public final void showAdWithDelay(final Activity activity, final AdCallback adCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        SharedPreferences sharedPref = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPref, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPref.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        if (!AdCounter.subscriptionOwned && !AdCounter.inAppOwned) {
            Boolean enabledByDefault = Boolean.TRUE;
            Intrinsics.checkNotNull(enabledByDefault);
            if (sharedPref.getBoolean("remoteConfig_allInterstitialAd", enabledByDefault.booleanValue())) {
                // Only every clickLimit-th call actually shows an ad
                int count = AdCounter.clickCount;
                int limit = AdCounter.clickLimit;
                // With clickLimit 3, the first three calls only complete and raise clickCount from
                // 0 to 3; the fourth call finds 3 < 3 false, resets the count and tries to show an
                // ad.
                if (count < limit) {
                    adCallback.onComplete();
                    AdCounter.clickCount++;
                    return;
                }
                // The counter resets even when no ad is held, so the next chance comes only after
                // another full run of skipped calls.
                AdCounter.clickCount = 0;
                if (interstitialAd == null) {
                    adCallback.onComplete();
                    return;
                }
                // Set before the ad appears, so the flag also covers the dialog and the wait;
                // InterstitialShowCallback clears it on dismissal or failure.
                AdCounter.isAdShowing = true;
                // A non-cancelable full-screen dialog covers the activity while the ad is pending,
                // so back presses and outside touches can't close it.
                this.loadingDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                Window window = this.loadingDialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.bgAppLight)));
                Dialog dialog = this.loadingDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.setContentView(R.layout.loading_ad_layout);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                InterstitialAd heldAd = interstitialAd;
                Intrinsics.checkNotNull(heldAd);
                // Type 0 gets the same flag reset, completion and reload as the immediate path
                // once the ad closes; only the ReloadListener type differs.
                heldAd.setFullScreenContentCallback(new InterstitialShowCallback(adCallback, activity, 0));
                // Posts DelayedInterstitialShow with this manager, the activity and the callback
                // to run 800 ms later. new Handler() posts to the calling thread's Looper, so the
                // caller must be on a thread that has one.
                new Handler().postDelayed(new DelayedInterstitialShow(this, activity, adCallback, 1), 800L);
                return;
            }
        }
        adCallback.onComplete();
    }
}
