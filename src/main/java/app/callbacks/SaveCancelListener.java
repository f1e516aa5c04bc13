/*
 * Resets the save screen's quality choice to low when the dialog it is set on is cancelled, for
 * example by back or a tap outside. It writes the same three radio states as the reset branches of
 * SaveActionListener, and it needs the activity's binding to be set.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;

import databinding.ActivitySaveBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SaveCancelListener implements DialogInterface.OnCancelListener {
    public final SaveActivity activity;

    public SaveCancelListener(SaveActivity saveActivity) {
        this.activity = saveActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        SaveActivity saveActivity = this.activity;
        Intrinsics.checkNotNullParameter(saveActivity, "this$0");
        ActivitySaveBinding binding = saveActivity.binding;
        Intrinsics.checkNotNull(binding);
        // Low is checked before medium and high are cleared, matching the order of the save
        // listener's reset branches.
        binding.radioLow.setChecked(true);
        ActivitySaveBinding binding2 = saveActivity.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.rbMedium.setChecked(false);
        ActivitySaveBinding binding3 = saveActivity.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.rbHigh.setChecked(false);
    }
}
