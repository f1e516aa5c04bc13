/*
 * Counts activities between onActivityStarted and onActivityStopped and treats the next start
 * after the count reached zero as a return to the app. On a return it shows the held app-open ad,
 * or drops a missing or stale one and loads a new one instead. The constructor registers the
 * callbacks and makes the first load; OpenAdLoadCallback and OpenAdShowCallback receive this
 * manager and can reach its public fields.
 */
package com.garbero.craftdesign.design.studio.graphic.cut.files.AdsPlacement;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import app.state.AppPreferences;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ads.OpenAdLoadCallback;
import app.ads.OpenAdShowCallback;
import app.state.AdCounter;
import app.utils.ImageUtils;

/**
 * App-open ads: keeps one loaded, and shows it once each time the user comes back to the app (an
 * activity starts after all of the app's activities had stopped), unless the user owns premium,
 * the "remoteConfig_openAd" flag is off, another full-screen ad is on screen or the ad is older
 * than four hours (then a fresh one is loaded for the next return). Created by AdsApplication.
 */
public final class OpenAdsManager implements Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd;
    public AppOpenAd appOpenAd;
    public long loadTime;
    public Dialog loadingDialog;
    private final Application application;
    /**
     * Activities started and not yet stopped; 0 means none of the app's activities is visible.
     */
    private int startedActivities;
    /**
     * Starts false, so the first start of the process, at launch, shows no ad; only later returns
     * do.
     */
    private boolean inBackground;

    public OpenAdsManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    /**
     * Read on every call, so a change to the ownership flags or the stored flag applies at the
     * next load or show; an unset flag counts as on.
     */
    private boolean adsAllowed() {
        return !AdCounter.subscriptionOwned && !AdCounter.inAppOwned
                && new AppPreferences(this.application).getBoolean("remoteConfig_openAd", Boolean.TRUE);
    }

    public final void loadAd() {
        // A failed condition just skips the request; with appOpenAd still null, the next return to
        // the app calls loadAd again.
        if (this.appOpenAd == null && adsAllowed() && ImageUtils.isNetworkAvailable(this.application)) {
            AppOpenAd.load(this.application, this.application.getString(R.string.openApp_AdId), new AdRequest.Builder().build(), new OpenAdLoadCallback(this));
        }
    }

    private void showAdIfAvailable(Activity activity) {
        if (isShowingAd || AdCounter.isAdShowing || !adsAllowed()) {
            return;
        }
        // 4 * 3600000 ms is four hours: an ad loaded at 10:00 is shown on a return at 13:59 but
        // dropped and replaced on one at 14:00.
        if (this.appOpenAd == null || new Date().getTime() - this.loadTime >= 4 * 3600000L) {
            this.appOpenAd = null;
            loadAd();
            return;
        }
        // The non-cancelable full-screen dialog covers the activity in the bgAppLight colour while
        // the ad opens; nothing in this class dismisses it.
        this.loadingDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.bgAppLight)));
        this.loadingDialog.setContentView(R.layout.loading_ad_layout);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.show();
        this.appOpenAd.setFullScreenContentCallback(new OpenAdShowCallback(this, 0));
        this.appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.startedActivities++;
        if (this.startedActivities == 1 && this.inBackground) {
            this.inBackground = false;
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.startedActivities--;
        // A rotation stops and restarts the activity with isChangingConfigurations true; skipping
        // that case keeps a rotation from counting as leaving the app and showing an ad.
        if (this.startedActivities == 0 && !activity.isChangingConfigurations()) {
            this.inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
