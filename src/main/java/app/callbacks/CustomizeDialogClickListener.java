/*
 * One listener class serves two buttons of the editor's dialog, told apart by kind: discard (0)
 * and reset (any other value). Each press reads the activity's remote config, binding and logoPath
 * at click time, not at construction. Both paths touch the static AdCounter.clickCount, but on the
 * discard path only when no ad is shown.
 */
package app.callbacks;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.view.View;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.StickerEditor.StickerView;

import app.state.AppPreferences;
import androidx.core.content.ContextCompat;
import app.ads.InterstitialManager;
import databinding.CustomizeBinding;
import app.listeners.AdCloseListener;
import app.state.AdCounter;
import stickers.Sticker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 finishes the activity, with an interstitial first when the remote flag allows it. Any
 * other kind clears every sticker and reloads the logo at logoPath.
 */
public final class CustomizeDialogClickListener
    implements View.OnClickListener
{
    public final Dialog dialog;
    public final int kind;
    public final CustomizeActivity activity;

    public CustomizeDialogClickListener(CustomizeActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CustomizeActivity activity = this.activity;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0: {
                // The string passed to each check only labels the exception message; the check
                // fails only if null was passed to the constructor.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                AppPreferences remoteConfigStore = activity.remoteConfig;
                Intrinsics.checkNotNull(remoteConfigStore);
                // When getBoolean is true, activity and dialog are handed to AdCloseListener and nothing is
                // finished or dismissed here. The count is raised only on the other path.
                if (remoteConfigStore.getBoolean("remoteConfig_discardEditingInterstitialAd", Boolean.TRUE)) {
                    // The shared InterstitialManager is created on first use and reused by every
                    // later caller.
                    if (InterstitialManager.instance == null) {
                        InterstitialManager.instance = new InterstitialManager();
                    }
                    InterstitialManager interstitialManager = InterstitialManager.instance;
                    Intrinsics.checkNotNull(interstitialManager);
                    // Once the interstitial flow has started, this listener's work is done and the
                    // click returns.
                    interstitialManager.showAd(activity, new AdCloseListener(1, activity, dialog));
                } else {
                    // Without an ad, the counter is raised, the editor finishes and then the
                    // dialog is dismissed, all within this click.
                    AdCounter.clickCount++;
                    activity.finish();
                    dialog.dismiss();
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The reset path raises the same static counter before touching the view.
                AdCounter.clickCount++;
                CustomizeBinding customizeBinding = activity.binding;
                Intrinsics.checkNotNull(customizeBinding);
                StickerView stickerView = customizeBinding.stickerView;
                // Clearing the list alone would leave selectedSticker pointing at a removed
                // sticker. It is disposed and nulled so the view keeps no reference to it.
                stickerView.stickers.clear();
                if (stickerView.selectedSticker != null) {
                    Sticker currentSticker = stickerView.selectedSticker;
                    currentSticker.dispose();
                    stickerView.selectedSticker = null;
                }
                // Redraws so that the emptied canvas shows before the logo is loaded again.
                stickerView.invalidate();
                CustomizeBinding buttonBinding = activity.binding;
                Intrinsics.checkNotNull(buttonBinding);
                // Disables and greys the reset button. MoveStickerRunnable undoes this, making
                // it clickable and tinted appGreen.
                buttonBinding.resetButton.setClickable(false);
                CustomizeBinding filterBinding = activity.binding;
                Intrinsics.checkNotNull(filterBinding);
                // The MULTIPLY filter greys the icon by multiplying its colors with
                // unselectedUndoRedo.
                filterBinding.resetButton.setColorFilter(ContextCompat.getColor(activity, R.color.unselectedUndoRedo), PorterDuff.Mode.MULTIPLY);
                String logoPath = activity.logoPath;
                // logoPath must be set here. Otherwise checkNotNull throws before the reload, and
                // the dialog stays open.
                Intrinsics.checkNotNull(logoPath);
                // The logo is loaded again from logoPath onto the now empty sticker view.
                activity.loadLogo(logoPath);
                // The dialog closes only after loadLogo returns, so an exception thrown there
                // leaves it open as well.
                dialog.dismiss();
                break;
            }
        }
    }
}
