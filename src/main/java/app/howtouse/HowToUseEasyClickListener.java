/*
 * Handles a click on the easy-customization step of the how-to flow. It counts the click in the
 * shared AdCounter, and when the flow was entered from the splash screen it opens the next screen
 * before finishing this one. The type chooses a switch branch, but case 0 and the default branch
 * run identical steps, so any type behaves the same.
 */
package app.howtouse;

import android.content.Intent;
import android.view.View;

import app.state.AdCounter;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork.HowToUseEasyCustomization;
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;

import kotlin.jvm.internal.Intrinsics;

import app.utils.ImageUtils;

public final class HowToUseEasyClickListener implements View.OnClickListener {

    public final int type;
    public final HowToUseEasyCustomization activity;

    public HowToUseEasyClickListener(HowToUseEasyCustomization activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        HowToUseEasyCustomization howToUseEasyCustomization = this.activity;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(howToUseEasyCustomization, "this$0");
                AdCounter.clickCount++;
                // areEqual also accepts a null parentActivity, which simply fails the match;
                // opened from anywhere else, the screen just finishes and nothing new starts.
                if (Intrinsics.areEqual(howToUseEasyCustomization.parentActivity, "SplashActivity")) {
                    Intent intent;
                    // Buyers of the in-app item or subscription, and devices without a network, go
                    // straight to MainActivity; everyone else is sent to PremiumActivityTwo, which
                    // is told it follows the splash screen.
                    if (AdCounter.inAppOwned || AdCounter.subscriptionOwned || !ImageUtils.isNetworkAvailable(howToUseEasyCustomization)) {
                        intent = new Intent(howToUseEasyCustomization, MainActivity.class);
                    } else {
                        intent = new Intent(howToUseEasyCustomization, PremiumActivityTwo.class);
                        intent.putExtra("parentActivity", "SplashActivity");
                    }
                    howToUseEasyCustomization.startActivity(intent);
                }
                // Finishing runs on both paths, so this step never stays open behind the screen it
                // started.
                howToUseEasyCustomization.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(howToUseEasyCustomization, "this$0");
                AdCounter.clickCount++;
                if (Intrinsics.areEqual(howToUseEasyCustomization.parentActivity, "SplashActivity")) {
                    Intent intent;
                    if (AdCounter.inAppOwned || AdCounter.subscriptionOwned || !ImageUtils.isNetworkAvailable(howToUseEasyCustomization)) {
                        intent = new Intent(howToUseEasyCustomization, MainActivity.class);
                    } else {
                        intent = new Intent(howToUseEasyCustomization, PremiumActivityTwo.class);
                        intent.putExtra("parentActivity", "SplashActivity");
                    }
                    howToUseEasyCustomization.startActivity(intent);
                }
                howToUseEasyCustomization.finish();
                return;
        }
    }
}
