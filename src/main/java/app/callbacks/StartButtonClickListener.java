/*
 * Handles two clicks on the splash screen, chosen by kind. Kind 0, the start button, logs an
 * analytics event and then branches on a remote flag. If the flag is on, it shows an interstitial
 * through the shared InterstitialManager and passes ActionHandler kind 3 to continue afterwards.
 * If the flag is off, it counts the click and moves on at once, using the same first-time,
 * purchase and network checks. Any other kind opens the privacy policy page in a viewer app.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SplashActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork.HowToUseMockups;
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.state.AppPreferences;
import app.ads.InterstitialManager;
import app.state.AdCounter;
import kotlin.jvm.internal.Intrinsics;
import app.utils.ImageUtils;

public final class StartButtonClickListener implements View.OnClickListener {

    public final int kind;

    public final SplashActivity activity;

    public StartButtonClickListener(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SplashActivity splashActivity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Analytics errors are caught and dropped, so a logging failure cannot stop
                // navigation. The event carries an empty bundle.
                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(splashActivity);
                    Bundle bundle = new Bundle();
                    firebaseAnalytics.logEvent("btnStart_SplashActivity", bundle);
                } catch (Exception unused) {
                }

                AppPreferences prefsHelper = splashActivity.prefsHelper;
                Intrinsics.checkNotNull(prefsHelper);

                // A missing remoteConfig_splashInterstitialAd key counts as true, so the ad path
                // is the default.
                if (prefsHelper.getBoolean("remoteConfig_splashInterstitialAd", Boolean.TRUE)) {

                    // The manager is created on first use and stored in the static field for later
                    // callers.
                    if (InterstitialManager.instance == null) {
                        InterstitialManager.instance = new InterstitialManager();
                    }

                    InterstitialManager interstitialManager = InterstitialManager.instance;
                    Intrinsics.checkNotNull(interstitialManager);
                    interstitialManager.showAdWithDelay(splashActivity, new ActionHandler(splashActivity, 3));

                } else {
                    // In this method, clickCount rises only on the branch without an ad.
                    AdCounter.clickCount++;

                    AppPreferences prefsHelper2 = splashActivity.prefsHelper;
                    Intrinsics.checkNotNull(prefsHelper2);
                    // This block matches ActionHandler kind 3. Both clear firstTimeUser the same
                    // way and choose among the walkthrough, main and premium screens in the same
                    // order, so they have to be changed together.
                    boolean isFirstTimeUser = prefsHelper2.getBoolean("firstTimeUser", Boolean.TRUE);

                    Intent intent;
                    if (isFirstTimeUser) {
                        intent = new Intent(splashActivity, HowToUseMockups.class);
                        intent.putExtra("parentActivity", "SplashActivity");
                        splashActivity.startActivity(intent);
                        splashActivity.finish();

                        AppPreferences prefsHelper3 = splashActivity.prefsHelper;
                        Intrinsics.checkNotNull(prefsHelper3);
                        prefsHelper3.putBoolean("firstTimeUser", Boolean.FALSE);
                    } else {
                        if (AdCounter.subscriptionOwned || AdCounter.inAppOwned || !ImageUtils.isNetworkAvailable(splashActivity)) {
                            intent = new Intent(splashActivity, MainActivity.class);
                        } else {
                            intent = new Intent(splashActivity, PremiumActivityTwo.class);
                            intent.putExtra("parentActivity", "SplashActivity");
                        }
                        splashActivity.startActivity(intent);
                        splashActivity.finish();
                    }
                }

                return;
            default:
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                try {
                    // This is an implicit VIEW intent. If no app can handle it, startActivity
                    // throws ActivityNotFoundException, which is caught and printed.
                    Intent policyIntent = new Intent("android.intent.action.VIEW").setData(Uri.parse("https://policy.example/privacy-policy.html"));
                    splashActivity.startActivity(policyIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
        }
    }
}
