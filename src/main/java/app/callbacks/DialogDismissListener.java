/*
 * Click handler that closes its dialog. Kind 0 first adds one to the shared AdCounter.clickCount,
 * while kind 1 and any other value only close it.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import app.state.AdCounter;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener
    implements View.OnClickListener
{
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // This matches the no-ad path in CustomizeDialogClickListener, which also counts one
                // step before closing.
                AdCounter.clickCount++;
                dialog.dismiss();
                break;
            }
            // Kind 1 and the default branch behave the same, so closing through either leaves
            // AdCounter.clickCount unchanged.
            case 1: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
        }
    }
}
