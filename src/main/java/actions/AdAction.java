/*
 * Defers one user choice until an interstitial ends: the constructor captures a mode, the object
 * that owns the choice and the chosen value, and onComplete applies them when the ad flow calls
 * back. owner and value are typed Object and cast per mode, so they must have the types that mode
 * expects or the cast throws.
 */
package actions;

import android.widget.RadioButton;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;

import app.ads.AdCallback;
import app.categories.CategoriesDetailAdapter;
import app.category.SeeAllAdapter;
import app.premium.BillingCategoryCallback;
import databinding.ActivitySaveBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * When a rewarded ad could not be had, ChoiceDialogListener shows an interstitial instead; after it,
 * this applies the choice the rewarded ad would have unlocked. Mode 2: the Save screen's quality
 * (owner SaveActivity, value the RadioButton); 4 and 5: a design from the Home / See-All dialog
 * (CategoriesDetailAdapter, its url); 6: an image of the Add-Category screen (SeeAllAdapter, its url).
 */
public final class AdAction implements AdCallback {
    public final int mode;
    public final Object owner;
    public final Object value;

    public AdAction(int mode, Object owner, Object value) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onComplete() {
        // Any mode other than 2, 4 or 5 takes the default branch and is handled as mode 6.
        switch (this.mode) {
            case 2:
                ActivitySaveBinding binding = ((SaveActivity) this.owner).binding;
                Intrinsics.checkNotNull(binding);
                // All three quality buttons are unchecked before the chosen one is checked, so
                // only that button stays checked.
                binding.radioLow.setChecked(false);
                binding.rbMedium.setChecked(false);
                binding.rbHigh.setChecked(false);
                ((RadioButton) this.value).setChecked(true);
                return;
            case 4:
            case 5:
                ((CategoriesDetailAdapter) this.owner).handleSelection((String) this.value);
                return;
            default:
                ((BillingCategoryCallback) ((SeeAllAdapter) this.owner).listener).onCategorySelected((String) this.value);
        }
    }
}
