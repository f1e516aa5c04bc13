package app.categories;

import android.app.Dialog;
import android.content.Intent;

import app.ads.AdCallback;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;

/**
 * Continues a dialog action after an interstitial ad. Action 0 opens CustomizeActivity; any other
 * value opens SaveActivity with isEdited false. DialogClickListener chooses the value.
 */
public final class AdCallbackListener implements AdCallback {
    public final Dialog dialog;
    public final String logoPath;
    public final CategoriesDetailAdapter host;
    public final int action;

    public AdCallbackListener(CategoriesDetailAdapter categoriesDetailAdapter, String str, Dialog dialog, int i) {
        this.action = i;
        this.host = categoriesDetailAdapter;
        this.logoPath = str;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete() {
        switch (action) {
            case 0:
                Dialog dialog = this.dialog;
                String str = this.logoPath;
                CategoriesDetailAdapter categoriesDetailAdapter = this.host;
                categoriesDetailAdapter.activity.startActivity(new Intent(categoriesDetailAdapter.activity, CustomizeActivity.class).putExtra("logoPath", str));
                // The activity starts before the dialog is dismissed. AdCounter.count is not
                // touched on this path.
                dialog.dismiss();
                return;
            default:
                Dialog dialog2 = this.dialog;
                String str2 = this.logoPath;
                CategoriesDetailAdapter categoriesDetailAdapter2 = this.host;
                categoriesDetailAdapter2.activity.startActivity(new Intent(categoriesDetailAdapter2.activity, SaveActivity.class).putExtra("logoPath", str2).putExtra("isEdited", false));
                dialog2.dismiss();
                return;
        }
    }
}
