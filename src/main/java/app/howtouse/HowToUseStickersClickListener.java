/*
 * Handles the two buttons of the stickers step of the how-to flow, and each branch first adds one
 * to AdCounter.clickCount. Type 0 opens the easy-customization step with the same parentActivity
 * and the enter and exit animations. Any other type leaves the flow, opening MainActivity or
 * PremiumActivityTwo only when the flow started at the splash screen.
 */
package app.howtouse;

import android.content.Intent;
import android.view.View;

import app.state.AdCounter;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork.HowToUseEasyCustomization;
import com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork.HowToUseStickers;
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import kotlin.jvm.internal.Intrinsics;

import app.utils.ImageUtils;

public final class HowToUseStickersClickListener implements View.OnClickListener {
    /**
     * 0 means continue to the next step; every other value means leave the flow.
     */
    public final int type;
    public final HowToUseStickers activity;

    public HowToUseStickersClickListener(HowToUseStickers activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        HowToUseStickers howToUseStickers = this.activity;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(howToUseStickers, "this$0");
                AdCounter.clickCount++;
                Intent intent = new Intent(howToUseStickers, HowToUseEasyCustomization.class);
                intent.putExtra("parentActivity", howToUseStickers.parentActivity);
                howToUseStickers.startActivity(intent);
                howToUseStickers.overridePendingTransition(R.anim.enter, R.anim.exit);
                howToUseStickers.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(howToUseStickers, "this$0");
                AdCounter.clickCount++;
                // A null or different parentActivity skips starting anything, so the screen only
                // finishes.
                if (Intrinsics.areEqual(howToUseStickers.parentActivity, "SplashActivity")) {
                    Intent exitIntent;
                    // Purchase or subscription owners and offline devices skip the premium screen;
                    // the premium screen gets parentActivity set to SplashActivity.
                    if (AdCounter.inAppOwned || AdCounter.subscriptionOwned || !ImageUtils.isNetworkAvailable(howToUseStickers)) {
                        exitIntent = new Intent(howToUseStickers, MainActivity.class);
                    } else {
                        exitIntent = new Intent(howToUseStickers, PremiumActivityTwo.class);
                        exitIntent.putExtra("parentActivity", "SplashActivity");
                    }
                    howToUseStickers.startActivity(exitIntent);
                }
                // Reached on both exit paths, so this activity never stays open behind the next
                // one.
                howToUseStickers.finish();
                return;
        }
    }
}
