/*
 * Click handler for SeeAllActivity with three behaviours picked by type. Type 0 opens
 * PremiumActivityTwo when a network is available, type 1 goes back, and any other type does what
 * type 0 does after logging an analytics event. Without a network, both opening paths show a toast
 * instead.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SeeAllActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.utils.ImageUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SeeAllClickListener implements android.view.View.OnClickListener {
    // Selects which of the merged click behaviours runs
    public final int type;
    public final SeeAllActivity activity;

    public SeeAllClickListener(SeeAllActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        SeeAllActivity seeAllActivity = this.activity;
        switch (type) {
            case 0:
                // checkNotNullParameter throws if the activity is null, before anything else runs.
                Intrinsics.checkNotNullParameter(seeAllActivity, "this$0");
                if (ImageUtils.isNetworkAvailable(seeAllActivity)) {
                    Intent intent = new Intent(seeAllActivity, PremiumActivityTwo.class);
                    // The extra is the four-letter string "null", not a null reference.
                    intent.putExtra("parentActivity", "null");
                    seeAllActivity.startActivity(intent);
                    return;
                }
                Toast.makeText(seeAllActivity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seeAllActivity, "this$0");
                seeAllActivity.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(seeAllActivity, "this$0");
                if (ImageUtils.isNetworkAvailable(seeAllActivity)) {
                    // The event is logged inside a try that swallows every exception, so a logging
                    // failure never stops the screen from opening.
                    try {
                        FirebaseAnalytics.getInstance(seeAllActivity).logEvent("btnCross_SeeAllNativeAd", new Bundle());
                    } catch (Exception unused) {
                    }
                    Intent intent = new Intent(seeAllActivity, PremiumActivityTwo.class);
                    intent.putExtra("parentActivity", "null");
                    seeAllActivity.startActivity(intent);
                } else {
                    Toast.makeText(seeAllActivity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
