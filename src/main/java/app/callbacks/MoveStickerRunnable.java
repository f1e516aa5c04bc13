/*
 * Runs after a touch: it re-enables the editor's reset button and moves the sticker one step in
 * the direction chosen by kind. The four cases differ only in the Direction given to moveSticker.
 * Each case reads activity.binding three times when it runs and checks every read for null.
 */
package app.callbacks;

import android.graphics.PorterDuff;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import androidx.core.content.ContextCompat;
import databinding.CustomizeBinding;
import app.sticker.Direction;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind picks the direction: 0 is Left, 1 is Right, 2 is Down, and any other kind is Up. Every kind
 * first makes resetButton clickable and tints it appGreen, then moves the sticker.
 */
public final class MoveStickerRunnable
    implements Runnable
{
    public final CustomizeActivity activity;
    public final int kind;

    /**
     * kind is final, so one instance always moves the same way.
     */
    public MoveStickerRunnable(CustomizeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Example: kind 7 or -1 falls to the default case and moves Up.
        switch (kind) {
            case 0: {
                // The label only names the failing value in the exception message.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Runs 500 ms after the touch. The binding must still be set by then, or
                // checkNotNull throws.
                CustomizeBinding customizeBinding = this.activity.binding;
                // Each read of activity.binding is checked on its own, so the binding must stay
                // non-null for the whole run.
                Intrinsics.checkNotNull(customizeBinding);
                // Clickable first, then tinted, then moved; a null binding at any read stops the
                // run with the later steps not done.
                customizeBinding.resetButton.setClickable(true);
                CustomizeBinding filterBinding = this.activity.binding;
                Intrinsics.checkNotNull(filterBinding);
                // MULTIPLY multiplies the icon's colors by appGreen, replacing the grey filter set
                // by the reset.
                filterBinding.resetButton.setColorFilter(ContextCompat.getColor(this.activity, R.color.appGreen), PorterDuff.Mode.MULTIPLY);
                CustomizeBinding stickerBinding = this.activity.binding;
                Intrinsics.checkNotNull(stickerBinding);
                // The button state is restored before the move, reversing the reset in
                // CustomizeDialogClickListener.
                stickerBinding.stickerView.moveSticker(Direction.Left);
                return;
            }
            case 1: {
                // Kind 1 takes the same three steps as kind 0, ending with one move Right.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CustomizeBinding customizeBinding = activity.binding;
                Intrinsics.checkNotNull(customizeBinding);
                customizeBinding.resetButton.setClickable(true);
                CustomizeBinding filterBinding = activity.binding;
                Intrinsics.checkNotNull(filterBinding);
                filterBinding.resetButton.setColorFilter(ContextCompat.getColor(activity, R.color.appGreen), PorterDuff.Mode.MULTIPLY);
                CustomizeBinding stickerBinding = activity.binding;
                Intrinsics.checkNotNull(stickerBinding);
                stickerBinding.stickerView.moveSticker(Direction.Right);
                return;
            }
            case 2: {
                // Kind 2 takes the same steps, ending with one move Down.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CustomizeBinding customizeBinding = activity.binding;
                Intrinsics.checkNotNull(customizeBinding);
                customizeBinding.resetButton.setClickable(true);
                CustomizeBinding filterBinding = activity.binding;
                Intrinsics.checkNotNull(filterBinding);
                filterBinding.resetButton.setColorFilter(ContextCompat.getColor(activity, R.color.appGreen), PorterDuff.Mode.MULTIPLY);
                CustomizeBinding stickerBinding = activity.binding;
                Intrinsics.checkNotNull(stickerBinding);
                stickerBinding.stickerView.moveSticker(Direction.Down);
                return;
            }
            default: {
                // Every remaining kind takes the same steps, ending with one move Up.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CustomizeBinding customizeBinding = activity.binding;
                Intrinsics.checkNotNull(customizeBinding);
                customizeBinding.resetButton.setClickable(true);
                CustomizeBinding filterBinding = activity.binding;
                Intrinsics.checkNotNull(filterBinding);
                filterBinding.resetButton.setColorFilter(ContextCompat.getColor(activity, R.color.appGreen), PorterDuff.Mode.MULTIPLY);
                CustomizeBinding stickerBinding = activity.binding;
                Intrinsics.checkNotNull(stickerBinding);
                stickerBinding.stickerView.moveSticker(Direction.Up);
                return;
            }
        }
    }
}
