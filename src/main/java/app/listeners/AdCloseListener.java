/*
 * onComplete finishes the activity first and then dismisses the dialog. The mode is stored, but
 * onComplete reads only the activity and the dialog.
 */
package app.listeners;

import android.app.Dialog;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;

import app.ads.AdCallback;

/**
 * After the interstitial of the editor's discard dialog (mode 1): leave the editor and close the
 * dialog, as the no-ad path of the Discard button does.
 */
public final class AdCloseListener implements AdCallback {
    public final int mode;
    public final CustomizeActivity activity;
    public final Dialog dialog;

    public AdCloseListener(int mode, CustomizeActivity activity, Dialog dialog) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete() {
        this.activity.finish();
        this.dialog.dismiss();
    }
}
