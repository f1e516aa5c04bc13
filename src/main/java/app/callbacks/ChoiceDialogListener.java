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

/**
 * Handles the result of a choice dialog. When true, the selection is applied at once. When false,
 * an interstitial ad is shown with an AdAction that carries the same selection. Type 0 takes a
 * SaveActivity and RadioButton, types 1 and 2 a CategoriesDetailAdapter and String, and any other
 * type a SeeAllAdapter and String.
 */
public final class ChoiceDialogListener implements ResultCallback {
    // Selects which of the merged callback behaviours runs
    public final int type;
    public final Object target;
    public final Object value;
    public final Dialog dialog;

    public ChoiceDialogListener(Object obj, Object obj2, Dialog dialog, int i) {
        this.type = i;
        this.target = obj;
        this.value = obj2;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(boolean z) {
        int i = this.type;
        Dialog dialog = this.dialog;
        Object obj = this.target;
        Object obj2 = this.value;
        switch (i) {
            case 0:
                if (z) {
                    int i2 = AdCounter.clickCount;
                    int i3 = AdCounter.clickLimit;
                    // A count at or above limit is pulled back to one below it; for example, limit
                    // 3 and count 5 becomes 2. Lower counts are left unchanged.
                    if (i2 >= i3) {
                        AdCounter.clickCount = i3 - 1;
                    }
                    SaveActivity saveActivity = (SaveActivity) obj;
                    ActivitySaveBinding saveBinding = saveActivity.binding;
                    Intrinsics.checkNotNull(saveBinding);
                    // All three radios are cleared before the chosen one is checked, so an earlier
                    // choice does not stay checked.
                    saveBinding.radioLow.setChecked(false);
                    ActivitySaveBinding saveBinding2 = saveActivity.binding;
                    Intrinsics.checkNotNull(saveBinding2);
                    saveBinding2.rbMedium.setChecked(false);
                    ActivitySaveBinding saveBinding3 = saveActivity.binding;
                    Intrinsics.checkNotNull(saveBinding3);
                    saveBinding3.rbHigh.setChecked(false);
                    ((RadioButton) obj2).setChecked(true);
                    break;
                } else {
                    // The shared InterstitialManager is created on first use and reused
                    // afterwards.
                    if (InterstitialManager.instance == null) {
                        InterstitialManager.instance = new InterstitialManager();
                    }
                    InterstitialManager interstitialManager = InterstitialManager.instance;
                    Intrinsics.checkNotNull(interstitialManager);
                    SaveActivity saveActivity2 = (SaveActivity) obj;
                    // Each type passes its own AdAction code (2, 4, 5 or 6) along with the
                    // selection, so the choice is applied through the ad flow instead of here.
                    interstitialManager.showAd(saveActivity2, new AdAction(2, saveActivity2, (RadioButton) obj2));
                    break;
                }
            case 1:
                if (z) {
                    int i4 = AdCounter.clickCount;
                    int i5 = AdCounter.clickLimit;
                    if (i4 >= i5) {
                        AdCounter.clickCount = i5 - 1;
                    }
                    ((CategoriesDetailAdapter) obj).handleSelection((String) obj2);
                    break;
                } else {
                    if (InterstitialManager.instance == null) {
                        InterstitialManager.instance = new InterstitialManager();
                    }
                    InterstitialManager interstitialManager2 = InterstitialManager.instance;
                    Intrinsics.checkNotNull(interstitialManager2);
                    CategoriesDetailAdapter categoriesDetailAdapter2 = (CategoriesDetailAdapter) obj;
                    interstitialManager2.showAd(categoriesDetailAdapter2.activity, new AdAction(4, categoriesDetailAdapter2, (String) obj2));
                    break;
                }
            case 2:
                if (z) {
                    int i6 = AdCounter.clickCount;
                    int i7 = AdCounter.clickLimit;
                    if (i6 >= i7) {
                        AdCounter.clickCount = i7 - 1;
                    }
                    ((CategoriesDetailAdapter) obj).handleSelection((String) obj2);
                    break;
                } else {
                    if (InterstitialManager.instance == null) {
                        InterstitialManager.instance = new InterstitialManager();
                    }
                    InterstitialManager interstitialManager3 = InterstitialManager.instance;
                    Intrinsics.checkNotNull(interstitialManager3);
                    CategoriesDetailAdapter categoriesDetailAdapter4 = (CategoriesDetailAdapter) obj;
                    // Types 1 and 2 apply the selection the same way and differ only in the
                    // AdAction code they pass.
                    interstitialManager3.showAd(categoriesDetailAdapter4.activity, new AdAction(5, categoriesDetailAdapter4, (String) obj2));
                    break;
                }
            default:
                String str3 = (String) obj2;
                if (z) {
                    int i8 = AdCounter.clickCount;
                    int i9 = AdCounter.clickLimit;
                    if (i8 >= i9) {
                        AdCounter.clickCount = i9 - 1;
                    }
                    ((BillingCategoryCallback) ((SeeAllAdapter) obj).listener).onCategorySelected(str3);
                    break;
                } else {
                    if (InterstitialManager.instance == null) {
                        InterstitialManager.instance = new InterstitialManager();
                    }
                    InterstitialManager interstitialManager4 = InterstitialManager.instance;
                    Intrinsics.checkNotNull(interstitialManager4);
                    SeeAllAdapter seeAllAdapter = (SeeAllAdapter) obj;
                    interstitialManager4.showAd(seeAllAdapter.activity, new AdAction(6, seeAllAdapter, str3));
                    break;
                }
        }
        // The dialog is dismissed after every branch, whichever result came in.
        dialog.dismiss();
    }
}
