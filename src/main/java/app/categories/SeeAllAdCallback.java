/*
 * Runs when an interstitial started from the see-all dialog completes, and opens the next screen
 * for the chosen logo. Type 0 starts CustomizeActivity, and any other type starts SaveActivity
 * with isEdited set to false. Both pass the logo under the logoPath extra and then dismiss the
 * dialog.
 */
package app.categories;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;

import app.ads.AdCallback;

public final class SeeAllAdCallback implements AdCallback {
    public final CategoriesDetailAdapter owner;
    public final int type;
    public final String logoUrl;
    public final Dialog dialog;

    public SeeAllAdCallback(CategoriesDetailAdapter owner, String logoUrl, Dialog dialog, int type) {
        this.type = type;
        this.owner = owner;
        this.logoUrl = logoUrl;
        this.dialog = dialog;
    }

    @Override // app.ads.AdCallback
    public final void onComplete() {
        int type = this.type;
        Dialog dialog = this.dialog;
        String logoUrl = this.logoUrl;
        CategoriesDetailAdapter owner = this.owner;
        switch (type) {
            case 0:
                Activity activity = owner.activity;
                Intent intent = new Intent(owner.activity, CustomizeActivity.class).putExtra("logoPath", logoUrl);
                activity.startActivity(intent);
                dialog.dismiss();
                return;
            // SeeAllClickListener passes 0 for the customize button and 1 for the save button, so
            // every value other than 0 ends up here.
            default:
                Activity activity2 = owner.activity;
                Intent intent2 = new Intent(owner.activity, SaveActivity.class).putExtra("logoPath", logoUrl).putExtra("isEdited", false);
                activity2.startActivity(intent2);
                dialog.dismiss();
                return;
        }
    }
}
