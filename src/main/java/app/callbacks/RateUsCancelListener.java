/*
 * Handles cancelling a MainActivity dialog: when kind is 2 it first shows the exit dialog, and it
 * always dismisses the stored dialog. It behaves like action 0 of CategoryClickListener, where
 * position 2 plays the same role.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.MainActivity;

public final class RateUsCancelListener implements DialogInterface.OnCancelListener {

    public final MainActivity activity;

    public final Dialog dialog;

    public RateUsCancelListener(final int kind, final MainActivity activity, final Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(final android.content.DialogInterface dialogInterface) {
        // Passes the stored dialog to the handler; the DialogInterface received here is not used.
        onCancel(this.activity, this.kind, this.dialog, dialogInterface);
    }

    private void onCancel(MainActivity activity, int kind, Dialog dialog, DialogInterface dialogInterface) {
        // Only kind 2 leads to the exit dialog; any other kind just dismisses.
        if (kind == 2) {
            activity.showExitDialog();
        }
        dialog.dismiss();
    }

    public final int kind;

}
