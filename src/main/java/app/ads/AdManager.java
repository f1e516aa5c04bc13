/*
 * showAd is the one entry point. It stores the callback and answers no reward at once when
 * offline. Otherwise it puts up a blocking dialog and starts the load, handing the manager, the
 * callback and the activity to RewardedLoadCallback. The public fields hold the state that the
 * load and show callbacks share during that flow.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.utils.ImageUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rewarded ads: each "Watch Ad" request loads one behind a full-screen loading dialog and shows it
 * as soon as it loads (RewardedLoadCallback); the ResultCallback hears whether the reward was
 * earned. Offline there is no ad to load, which the callback hears as no reward.
 */
public final class AdManager {
    public static AdManager instance;
    public RewardedAd rewardedAd;
    public ResultCallback resultCallback;
    public boolean rewardEarned;
    public Dialog loadingDialog;
    public final FullScreenContentCallback showCallback = new OpenAdShowCallback(this, 1);

    public final void showAd(Activity activity, ResultCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Stored before the network check, so the field names this request's callback on every
        // path.
        this.resultCallback = callback;
        if (!ImageUtils.isNetworkAvailable(activity)) {
            callback.onResult(false);
            return;
        }
        // A full-screen, no-title dialog with the app's light background covers the screen while
        // the ad loads.
        this.loadingDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.bgAppLight)));
        this.loadingDialog.setContentView(R.layout.loading_ad_layout);
        // Neither back nor an outside touch closes the dialog, so it stays up until code dismisses
        // it.
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setCanceledOnTouchOutside(false);
        this.loadingDialog.show();
        RewardedAd.load(activity, activity.getString(R.string.rewarded_AdId), new AdRequest.Builder().build(), new RewardedLoadCallback(this, callback, activity));
    }
}
