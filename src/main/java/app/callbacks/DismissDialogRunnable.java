package app.callbacks;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SeeAllActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.AddNewSticker.AddCategoryActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * The action only selects which screen's constant is read. Every branch ends in the same dismiss
 * call.
 */
public final class DismissDialogRunnable implements Runnable {
    public final int action;
    public final ProgressDialog progressDialog;

    public DismissDialogRunnable(ProgressDialog dialog, int i2) {
        this.action = i2;
        this.progressDialog = dialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only dismiss is needed, so the Dialog supertype is enough.
        Dialog dialog = this.progressDialog;
        switch (this.action) {
            case 0:
                int i2 = CustomizeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "$progressDialog");
                dialog.dismiss();
                break;
            case 1:
                int i3 = SeeAllActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "$progressDialog");
                dialog.dismiss();
                break;
            default:
                int i4 = AddCategoryActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dialog, "$progressDialog");
                dialog.dismiss();
                break;
        }
    }
}
