/*
 * Ad listener that replaces a shimmer placeholder once an ad request ends. On load, every type
 * hides and stops the shimmer. On failure, the ad's container is hidden too. That container is a
 * LinearLayout for type 0 and, for other types, the adLayout in a HomeFragment's binding.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import app.databinding.FragmentHomeBinding;
import app.screens.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ShimmerAdListener extends AdListener {
    // Selects which of the merged callback behaviours runs
    public final int type;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * A LinearLayout for type 0 and a HomeFragment otherwise; only onAdFailedToLoad casts it.
     */
    public final Object container;

    public ShimmerAdListener(ShimmerFrameLayout shimmerLayout, Object container, int type) {
        this.type = type;
        this.shimmerLayout = shimmerLayout;
        this.container = container;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int type = this.type;
        ShimmerFrameLayout shimmerLayout = this.shimmerLayout;
        Object container = this.container;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                // In both failure branches the shimmer view is hidden first and its animation is
                // stopped last.
                shimmerLayout.setVisibility(View.GONE);
                ((LinearLayout) container).setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                return;
            default:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                shimmerLayout.setVisibility(View.GONE);
                // checkNotNull throws NullPointerException if the fragment's binding is null when
                // the failure arrives.
                FragmentHomeBinding fragmentHomeBinding = ((HomeFragment) container).binding;
                Intrinsics.checkNotNull(fragmentHomeBinding);
                fragmentHomeBinding.adLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        int type = this.type;
        ShimmerFrameLayout shimmerLayout = this.shimmerLayout;
        // Both branches are the same, and on success the container is left visible.
        switch (type) {
            case 0:
                super.onAdLoaded();
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                return;
            default:
                super.onAdLoaded();
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                return;
        }
    }
}
