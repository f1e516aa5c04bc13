/*
 * Handles the three buttons of a logo dialog: watch an ad, customize, or save, chosen by the
 * action code given at construction. Each press first logs an analytics event, then either hands
 * the stored logo path and dialog to an ad flow or opens the next screen directly. The customize
 * and save paths read a remote switch from the adapter's preferences. When the switch is on, an
 * AdCallbackListener does the navigation after the interstitial; when it is off, this class starts
 * the activity itself, counts the click and dismisses the dialog.
 */
package app.categories;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.state.AppPreferences;

import app.ads.AdManager;
import app.ads.InterstitialManager;
import app.callbacks.ChoiceDialogListener;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.state.AdCounter;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String logoPath;
    public final CategoriesDetailAdapter host;
    public final int action;

    public DialogClickListener(CategoriesDetailAdapter host, String logoPath, Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.logoPath = logoPath;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        String logoPath = this.logoPath;
        CategoriesDetailAdapter host = this.host;
        // Action 0 is the watch-ad button, 1 is customize, and any other value is save.
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(logoPath, "$logoUrl");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Activity activity = host.activity;
                // Because the activity check sits inside the try, a null activity is not reported
                // here; only the event logging is skipped.
                try {
                    Intrinsics.checkNotNull(activity);
                    FirebaseAnalytics.getInstance(activity).logEvent("btnWatchAd_MainActivityDialog", new Bundle());
                } catch (Exception ignored) {
                    // analytics failures do not block the action
                }
                // The shared AdManager is created on first use and kept in its static field, so
                // later presses reuse the same instance.
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager();
                }
                AdManager adManager = AdManager.instance;
                if (adManager != null) {
                    // The ad flow receives a ChoiceDialogListener with action 1 that carries the
                    // same host, path and dialog. Nothing in this branch dismisses the dialog.
                    adManager.showAd(activity, new ChoiceDialogListener(host, logoPath, dialog, 1));
                    return;
                }
                return;

            case 1:
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(logoPath, "$logoUrl");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Activity activity2 = host.activity;
                try {
                    Intrinsics.checkNotNull(activity2);
                    FirebaseAnalytics.getInstance(activity2).logEvent("btnCustomiz_MainActivityDialog", new Bundle());
                } catch (Exception ignored) {
                    // analytics failures do not block the action
                }
                AppPreferences remoteConfig = host.remoteConfig;
                // A null remoteConfig on the adapter fails here, before any ad is shown or any
                // screen is opened.
                Intrinsics.checkNotNull(remoteConfig);
                // When the edit-option switch reads true, the interstitial path is taken and the
                // method returns without counting or navigating.
                if (remoteConfig.getBoolean("remoteConfig_editOptionInterstitialAd", Boolean.TRUE)) {
                    if (InterstitialManager.instance == null) {
                        InterstitialManager.instance = new InterstitialManager();
                    }
                    InterstitialManager interstitialManager = InterstitialManager.instance;
                    Intrinsics.checkNotNull(interstitialManager);
                    // AdCallbackListener action 0 opens CustomizeActivity after the ad.
                    // AdCounter.clickCount is not incremented on this path.
                    interstitialManager.showAdWithDelay(activity2, new AdCallbackListener(host, logoPath, dialog, 0));
                    return;
                }
                // With the switch off, a count of 3 becomes 4 before CustomizeActivity opens
                // directly.
                AdCounter.clickCount++;
                activity2.startActivity(new Intent(activity2, CustomizeActivity.class).putExtra("logoPath", logoPath));
                // The dialog is dismissed after the new screen is requested, the same order that
                // AdCallbackListener uses.
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(logoPath, "$logoUrl");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Activity activity3 = host.activity;
                try {
                    Intrinsics.checkNotNull(activity3);
                    FirebaseAnalytics.getInstance(activity3).logEvent("btnSave_MainActivityDialog", new Bundle());
                } catch (Exception ignored) {
                    // analytics failures do not block the action
                }
                AppPreferences remoteConfig2 = host.remoteConfig;
                Intrinsics.checkNotNull(remoteConfig2);
                // The save button follows the same pattern under its own switch, handing off to
                // AdCallbackListener action 1, which opens SaveActivity.
                if (remoteConfig2.getBoolean("remoteConfig_saveOptionInterstitialAd", Boolean.TRUE)) {
                    if (InterstitialManager.instance == null) {
                        InterstitialManager.instance = new InterstitialManager();
                    }
                    InterstitialManager interstitialManager2 = InterstitialManager.instance;
                    Intrinsics.checkNotNull(interstitialManager2);
                    interstitialManager2.showAdWithDelay(activity3, new AdCallbackListener(host, logoPath, dialog, 1));
                    return;
                }
                AdCounter.clickCount++;
                // The save screen receives isEdited false here, matching what AdCallbackListener
                // sends on the ad path.
                activity3.startActivity(new Intent(activity3, SaveActivity.class).putExtra("logoPath", logoPath).putExtra("isEdited", false));
                dialog.dismiss();
                return;
        }
    }
}
