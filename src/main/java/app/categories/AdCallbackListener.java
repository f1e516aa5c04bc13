/*
 * Finishes a logo choice once an ad flow reports completion. onComplete opens either the customize
 * screen or the save screen for the stored logo path, launching it from the adapter's activity,
 * and then dismisses the dialog that offered the choice. The action code fixed at construction
 * picks the screen, and the listener holds no other state.
 */
package app.categories;

import android.app.Dialog;
import android.content.Intent;

import app.ads.AdCallback;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;

public final class AdCallbackListener implements AdCallback {
    public final Dialog dialog;
    public final String logoPath;
    public final CategoriesDetailAdapter host;
    public final int action;

    public AdCallbackListener(CategoriesDetailAdapter host, String logoPath, Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.logoPath = logoPath;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete() {
        // Action 0 goes to CustomizeActivity. Every other value, such as 1, goes to SaveActivity
        // with isEdited set to false.
        switch (action) {
            case 0:
                Dialog dialog = this.dialog;
                String logoPath = this.logoPath;
                CategoriesDetailAdapter host = this.host;
                // The screen is started from the adapter's activity, so host.activity must be
                // non-null when this callback runs.
                host.activity.startActivity(new Intent(host.activity, CustomizeActivity.class).putExtra("logoPath", logoPath));
                // The activity starts before the dialog is dismissed. AdCounter.clickCount is not
                // touched on this path.
                dialog.dismiss();
                return;
            default:
                Dialog dialog2 = this.dialog;
                String logoPath2 = this.logoPath;
                CategoriesDetailAdapter host2 = this.host;
                host2.activity.startActivity(new Intent(host2.activity, SaveActivity.class).putExtra("logoPath", logoPath2).putExtra("isEdited", false));
                dialog2.dismiss();
                return;
        }
    }
}
