/*
 * Handles the outcome of a choice dialog. onResult gets a success flag and, depending on type,
 * either applies the pending selection at once or shows an interstitial ad with an AdAction that
 * carries the selection. target and value are untyped, so each type fixes what they must be: type
 * 0 takes a SaveActivity and a RadioButton, types 1 and 2 a CategoriesDetailAdapter and a String,
 * and every other type a SeeAllAdapter and a String. Success paths also adjust the shared static
 * AdCounter.clickCount. The dialog is dismissed after whichever branch ran.
 */
package app.callbacks;

import android.app.Dialog;
import android.widget.RadioButton;

import actions.AdAction;
import app.categories.CategoriesDetailAdapter;
import app.ads.InterstitialManager;
import app.ads.ResultCallback;
import app.premium.BillingCategoryCallback;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SaveActivity;
import app.state.AdCounter;
import databinding.ActivitySaveBinding;
import app.category.SeeAllAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceDialogListener implements ResultCallback {
    // Selects which of the merged callback behaviours runs
    public final int type;
    /**
     * Owner of the selection. onResult casts it according to type, so an object that does not
     * match the type fails with ClassCastException.
     */
    public final Object target;
    /**
     * The chosen item: a RadioButton for type 0 and a String for every other type.
     */
    public final Object value;
    /**
     * Dismissed at the end of every onResult call, so it must not be null.
     */
    public final Dialog dialog;

    public ChoiceDialogListener(Object target, Object value, Dialog dialog, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(boolean success) {
        int type = this.type;
        Dialog dialog = this.dialog;
        Object target = this.target;
        Object value = this.value;
        switch (type) {
            case 0:
                // On success, clickCount is capped one below clickLimit before the selection is
                // applied. For example, count 7 with limit 5 becomes 4, while count 3 is left
                // unchanged.
                if (success) {
                    int count = AdCounter.clickCount;
                    int limit = AdCounter.clickLimit;
                    if (count >= limit) {
                        AdCounter.clickCount = limit - 1;
                    }
                    SaveActivity saveActivity = (SaveActivity) target;
                    ActivitySaveBinding saveBinding = saveActivity.binding;
                    Intrinsics.checkNotNull(saveBinding);
                    // All three radio buttons are cleared first and the chosen one is checked
                    // last. That order leaves it as the only checked button, even when it is one
                    // of these three.
                    saveBinding.radioLow.setChecked(false);
                    ActivitySaveBinding saveBinding2 = saveActivity.binding;
                    Intrinsics.checkNotNull(saveBinding2);
                    saveBinding2.rbMedium.setChecked(false);
                    ActivitySaveBinding saveBinding3 = saveActivity.binding;
                    Intrinsics.checkNotNull(saveBinding3);
                    saveBinding3.rbHigh.setChecked(false);
                    ((RadioButton) value).setChecked(true);
                    break;
                } else {
                    // On failure the InterstitialManager singleton is created if it does not exist
                    // yet. The ad is then shown with an AdAction of code 2 that holds the activity
                    // and the button, so the selection is passed along with the ad call instead of
                    // being applied here.
                    if (InterstitialManager.instance == null) {
                        InterstitialManager.instance = new InterstitialManager();
                    }
                    InterstitialManager interstitialManager = InterstitialManager.instance;
                    Intrinsics.checkNotNull(interstitialManager);
                    SaveActivity saveActivity = (SaveActivity) target;
                    interstitialManager.showAd(saveActivity, new AdAction(2, saveActivity, (RadioButton) value));
                    break;
                }
            case 1:
                // Types 1 and 2 share this success path. They differ only in the AdAction code, 4
                // or 5, used on failure.
                if (success) {
                    int count = AdCounter.clickCount;
                    int limit = AdCounter.clickLimit;
                    if (count >= limit) {
                        AdCounter.clickCount = limit - 1;
                    }
                    ((CategoriesDetailAdapter) target).handleSelection((String) value);
                    break;
                } else {
                    if (InterstitialManager.instance == null) {
                        InterstitialManager.instance = new InterstitialManager();
                    }
                    InterstitialManager interstitialManager = InterstitialManager.instance;
                    Intrinsics.checkNotNull(interstitialManager);
                    CategoriesDetailAdapter adapter = (CategoriesDetailAdapter) target;
                    interstitialManager.showAd(adapter.activity, new AdAction(4, adapter, (String) value));
                    break;
                }
            case 2:
                if (success) {
                    int count = AdCounter.clickCount;
                    int limit = AdCounter.clickLimit;
                    if (count >= limit) {
                        AdCounter.clickCount = limit - 1;
                    }
                    ((CategoriesDetailAdapter) target).handleSelection((String) value);
                    break;
                } else {
                    if (InterstitialManager.instance == null) {
                        InterstitialManager.instance = new InterstitialManager();
                    }
                    InterstitialManager interstitialManager = InterstitialManager.instance;
                    Intrinsics.checkNotNull(interstitialManager);
                    CategoriesDetailAdapter adapter = (CategoriesDetailAdapter) target;
                    interstitialManager.showAd(adapter.activity, new AdAction(5, adapter, (String) value));
                    break;
                }
            // Any type other than 0, 1 and 2 lands here, so type 3 or higher must be built with a
            // SeeAllAdapter target.
            default:
                String selection = (String) value;
                // On success, the adapter's listener field is cast to BillingCategoryCallback
                // before the selection is forwarded, so the listener must be of that type.
                if (success) {
                    int count = AdCounter.clickCount;
                    int limit = AdCounter.clickLimit;
                    if (count >= limit) {
                        AdCounter.clickCount = limit - 1;
                    }
                    ((BillingCategoryCallback) ((SeeAllAdapter) target).listener).onCategorySelected(selection);
                    break;
                } else {
                    if (InterstitialManager.instance == null) {
                        InterstitialManager.instance = new InterstitialManager();
                    }
                    InterstitialManager interstitialManager = InterstitialManager.instance;
                    Intrinsics.checkNotNull(interstitialManager);
                    SeeAllAdapter seeAllAdapter = (SeeAllAdapter) target;
                    interstitialManager.showAd(seeAllAdapter.activity, new AdAction(6, seeAllAdapter, selection));
                    break;
                }
        }
        // Every case ends in break, so this line runs after every branch. The dialog closes
        // whether the selection was applied or passed to an ad.
        dialog.dismiss();
    }
}
