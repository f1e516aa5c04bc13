/*
 * Closes the given progress dialog when run. Each branch checks that the dialog is non-null and
 * then dismisses it, so every action value, including values outside 0 to 2, gives the same
 * result.
 */
package app.callbacks;

import android.app.Dialog;
import android.app.ProgressDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * The action tells the screens apart (0 editor, 1 see-all, 2 add-category). Every branch ends in
 * the same dismiss call.
 */
public final class DismissDialogRunnable implements Runnable {
    public final int action;
    public final ProgressDialog progressDialog;

    public DismissDialogRunnable(ProgressDialog progressDialog, int action) {
        this.action = action;
        this.progressDialog = progressDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Dialog dialog = this.progressDialog;
        // A null dialog makes the check throw, so dismiss is never reached.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$progressDialog");
                dialog.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$progressDialog");
                dialog.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$progressDialog");
                dialog.dismiss();
                break;
        }
    }
}
