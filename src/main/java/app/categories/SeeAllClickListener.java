/*
 * Handles the buttons of the see-all dialog, chosen by type. Type 0 logs an event and shows an ad
 * through AdManager with a ChoiceDialogListener as its callback. Type 1 leads to
 * CustomizeActivity, and any other value leads to SaveActivity. For these two, a flag read from
 * the owner's preferences with TRUE as the default decides whether an interstitial runs first, in
 * which case SeeAllAdCallback opens the screen afterwards. With the flag false, the screen opens
 * at once, the shared click counter grows and the dialog closes.
 */
package app.categories;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.state.AppPreferences;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdManager;
import app.ads.InterstitialManager;
import app.callbacks.ChoiceDialogListener;
import app.state.AdCounter;

public final class SeeAllClickListener implements View.OnClickListener {
    public final CategoriesDetailAdapter owner;
    public final int type;
    public final String logoUrl;
    public final Dialog dialog;

    public SeeAllClickListener(CategoriesDetailAdapter owner, String logoUrl, Dialog dialog, int type) {
        this.type = type;
        this.owner = owner;
        this.logoUrl = logoUrl;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        String logoUrl = this.logoUrl;
        CategoriesDetailAdapter owner = this.owner;
        String logoPathKey = "logoPath";
        switch (type) {
            case 0:
                // The callback carries the same owner, logo and dialog so that the ad's result can
                // act on them, and the dialog is left open here.
                ChoiceDialogListener choiceDialogListener = new ChoiceDialogListener(owner, logoUrl, dialog, 2);
                Activity activity = owner.activity;
                // Analytics errors are ignored, so logging can never stop the ad from being
                // requested.
                try {
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                    Bundle bundle = new Bundle();
                    analytics.logEvent("btnWatchAd_SeeAllActivityDialog", bundle);
                } catch (Exception unused) {
                }
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager();
                }
                AdManager adManager = AdManager.instance;
                if (adManager != null) {
                    adManager.showAd(activity, choiceDialogListener);
                    return;
                }
                return;
            case 1:
                Activity activity2 = owner.activity;
                try {
                    FirebaseAnalytics.getInstance(activity2).logEvent("btnCustomiz_SeeAllActivityDialog", new Bundle());
                } catch (Exception unused) {
                }
                AppPreferences remoteConfig = owner.remoteConfig;
                // TRUE is passed as the default, so the interstitial path is taken unless the
                // stored value is false.
                if (remoteConfig.getBoolean("remoteConfig_editOptionInterstitialAd", Boolean.TRUE)) {
                    if (InterstitialManager.instance == null) {
                        InterstitialManager.instance = new InterstitialManager();
                    }
                    InterstitialManager interstitialManager = InterstitialManager.instance;
                    // Type 0 tells SeeAllAdCallback to open CustomizeActivity after the ad, and
                    // returning here leaves the dialog for that callback to dismiss.
                    interstitialManager.showAdWithDelay(activity2, new SeeAllAdCallback(owner, logoUrl, dialog, 0));
                    return;
                }
                // AdCounter.clickCount is raised only on the path that shows no interstitial.
                AdCounter.clickCount++;
                // Example: with the flag false and the counter at 2, the counter becomes 3 and
                // CustomizeActivity opens directly with the logo path.
                Intent intent = new Intent(activity2, CustomizeActivity.class).putExtra(logoPathKey, logoUrl);
                activity2.startActivity(intent);
                dialog.dismiss();
                return;
            default:
                Activity activity3 = owner.activity;
                try {
                    FirebaseAnalytics.getInstance(activity3).logEvent("btnSave_SeeAllActivityDialog", new Bundle());
                } catch (Exception unused) {
                }
                AppPreferences remoteConfig2 = owner.remoteConfig;
                if (remoteConfig2.getBoolean("remoteConfig_saveOptionInterstitialAd", Boolean.TRUE)) {
                    if (InterstitialManager.instance == null) {
                        InterstitialManager.instance = new InterstitialManager();
                    }
                    InterstitialManager interstitialManager2 = InterstitialManager.instance;
                    // Type 1 makes SeeAllAdCallback open SaveActivity with isEdited false, the
                    // same intent the direct path below builds.
                    interstitialManager2.showAdWithDelay(activity3, new SeeAllAdCallback(owner, logoUrl, dialog, 1));
                    return;
                }
                AdCounter.clickCount++;
                // The flag is false here, so SaveActivity opens immediately with the same extras
                // the ad callback would send, and the dialog closes right after.
                Intent intent2 = new Intent(activity3, SaveActivity.class).putExtra(logoPathKey, logoUrl).putExtra("isEdited", false);
                activity3.startActivity(intent2);
                dialog.dismiss();
                return;
        }
    }
}
