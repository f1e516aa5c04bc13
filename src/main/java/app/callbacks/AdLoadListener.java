/*
 * Adapts the ad library's banner listener to two screens, reaching each one's views through the
 * owner activity's binding. Kind 0 serves the see-all screen and any other kind serves the
 * add-category screen. Both callbacks hide the shimmer and stop its animation. Only a failed load
 * on the see-all screen also hides that screen's ad image.
 */
package app.callbacks;

import android.view.View;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.SeeAllActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.Sticker_view.AddNewSticker.AddCategoryActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import base.BaseActivity;
import databinding.ActivityAddCategoryBinding;
import layouts.SeeAllBinding;
import kotlin.jvm.internal.Intrinsics;

// Hides the shimmer placeholder once the banner ad has loaded or failed.
public final class AdLoadListener extends AdListener {

    /**
     * 0 casts the owner to SeeAllActivity and any other value casts it to AddCategoryActivity. A
     * mismatch throws ClassCastException at the first callback.
     */
    public final int kind;

    public final BaseActivity owner;

    public AdLoadListener(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int kind = this.kind;
        BaseActivity owner = this.owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                SeeAllActivity seeAllActivity = (SeeAllActivity) owner;

                SeeAllBinding binding = seeAllActivity.binding;
                // Each step rereads binding and checks it, so a null binding throws at the first
                // step, before any view changes.
                Intrinsics.checkNotNull(binding);
                binding.adImage.setVisibility(View.GONE);

                SeeAllBinding binding2 = seeAllActivity.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.shimmerLayout.setVisibility(View.GONE);

                SeeAllBinding binding3 = seeAllActivity.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.shimmerLayout.stopShimmer();

                return;
            default:
                // This branch has the same null check as case 0 and leaves the add-category
                // screen's other views untouched.
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                AddCategoryActivity addCategoryActivity = (AddCategoryActivity) owner;

                ActivityAddCategoryBinding addCategoryBinding = addCategoryActivity.binding;
                Intrinsics.checkNotNull(addCategoryBinding);
                addCategoryBinding.shimmerLayout.setVisibility(View.GONE);

                ActivityAddCategoryBinding addCategoryBinding2 = addCategoryActivity.binding;
                Intrinsics.checkNotNull(addCategoryBinding2);
                addCategoryBinding2.shimmerLayout.stopShimmer();

                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        int kind = this.kind;
        BaseActivity owner = this.owner;
        switch (kind) {
            case 0:
                super.onAdLoaded();
                SeeAllActivity seeAllActivity = (SeeAllActivity) owner;

                SeeAllBinding binding = seeAllActivity.binding;
                Intrinsics.checkNotNull(binding);
                binding.shimmerLayout.setVisibility(View.GONE);

                SeeAllBinding binding2 = seeAllActivity.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.shimmerLayout.stopShimmer();

                return;
            default:
                super.onAdLoaded();
                AddCategoryActivity addCategoryActivity = (AddCategoryActivity) owner;

                ActivityAddCategoryBinding addCategoryBinding = addCategoryActivity.binding;
                Intrinsics.checkNotNull(addCategoryBinding);
                addCategoryBinding.shimmerLayout.setVisibility(View.GONE);

                ActivityAddCategoryBinding addCategoryBinding2 = addCategoryActivity.binding;
                Intrinsics.checkNotNull(addCategoryBinding2);
                addCategoryBinding2.shimmerLayout.stopShimmer();

                return;
        }
    }
}
