/*
 * Handles the two buttons of the mockup sub-step of the how-to flow: type 0 moves on to the
 * stickers step, and any other type leaves the flow. Leaving follows the splash-screen rule and
 * picks MainActivity or PremiumActivityTwo, while moving on carries parentActivity forward.
 * Neither branch touches AdCounter.clickCount.
 */
package app.howtouse;

import android.content.Intent;
import android.view.View;

import app.state.AdCounter;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork.HowToUseMockup_SubActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.HowToUseWork.HowToUseStickers;
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import kotlin.jvm.internal.Intrinsics;

import app.utils.ImageUtils;

public final class HowToUseMockupClickListener implements View.OnClickListener {
    public final int type;
    public final HowToUseMockup_SubActivity activity;

    public HowToUseMockupClickListener(HowToUseMockup_SubActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        HowToUseMockup_SubActivity howToUseMockup_SubActivity = this.activity;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(howToUseMockup_SubActivity, "this$0");
                Intent intent = new Intent(howToUseMockup_SubActivity, HowToUseStickers.class);
                // Passing parentActivity along lets the last step still tell whether the flow
                // began at the splash screen.
                intent.putExtra("parentActivity", howToUseMockup_SubActivity.parentActivity);
                howToUseMockup_SubActivity.startActivity(intent);
                // Called right after startActivity so the enter and exit animations apply to this
                // transition instead of the default ones.
                howToUseMockup_SubActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
                howToUseMockup_SubActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(howToUseMockup_SubActivity, "this$0");
                if (Intrinsics.areEqual(howToUseMockup_SubActivity.parentActivity, "SplashActivity")) {
                    Intent exitIntent;
                    // Owners of a purchase or subscription, or a device with no network, land on
                    // MainActivity; everyone else sees PremiumActivityTwo.
                    if (AdCounter.inAppOwned || AdCounter.subscriptionOwned || !ImageUtils.isNetworkAvailable(howToUseMockup_SubActivity)) {
                        exitIntent = new Intent(howToUseMockup_SubActivity, MainActivity.class);
                    } else {
                        exitIntent = new Intent(howToUseMockup_SubActivity, PremiumActivityTwo.class);
                        exitIntent.putExtra("parentActivity", "SplashActivity");
                    }
                    howToUseMockup_SubActivity.startActivity(exitIntent);
                }
                // Both branches finish, so this step leaves the back stack whichever button was
                // pressed.
                howToUseMockup_SubActivity.finish();
                return;
        }
    }
}
