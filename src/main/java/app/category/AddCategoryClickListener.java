/*
 * Handles a tap on the add-category screen with a behaviour fixed by mode at construction: mode 0
 * hands off to the activity's back handling. Any other mode, when ImageUtils reports a network,
 * logs an analytics event and starts PremiumActivityTwo, or else shows a toast.
 */
package app.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.garbero.craftdesign.design.studio.graphic.cut.files.PremiumScreens.PremiumActivityTwo;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.AddNewSticker.AddCategoryActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.utils.ImageUtils;

// Mode 0 goes back, any other mode opens the premium screen when online
public final class AddCategoryClickListener implements View.OnClickListener {

    public final int mode;
    public final AddCategoryActivity activity;

    public AddCategoryClickListener(AddCategoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only mode 0 goes back; every other value, including negatives, takes the premium
        // branch.
        switch (this.mode) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                if (ImageUtils.isNetworkAvailable(activity)) {
                    try {
                        // Any exception from analytics is swallowed so the premium screen still
                        // opens.
                        FirebaseAnalytics.getInstance(activity).logEvent("btnCross_AddCateNativeAd", new Bundle());
                    } catch (Exception ignored) {
                    }
                    // The parentActivity extra is the four-letter string "null", not a null value.
                    activity.startActivity(
                            new Intent(activity,
                                    PremiumActivityTwo.class).putExtra("parentActivity", "null"));
                } else {
                    // Offline, nothing is started.
                    Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
