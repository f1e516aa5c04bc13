package app.callbacks;

import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import app.databinding.FragmentHomeBinding;
import app.screens.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ad listener that hides the shimmer placeholder. For type 0 the container is a LinearLayout. For
 * other types it is a HomeFragment whose binding holds adLayout.
 */
public final class ShimmerAdListener extends AdListener {
    // Selects which of the merged callback behaviours runs
    public final int type;
    public final ShimmerFrameLayout shimmerLayout;
    public final Object container;

    public ShimmerAdListener(ShimmerFrameLayout shimmerFrameLayout, Object obj, int i) {
        this.type = i;
        this.shimmerLayout = shimmerFrameLayout;
        this.container = obj;
    }

    /**
     * On failure both the shimmer and the ad container become GONE, so no empty ad slot stays on
     * screen.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int i = this.type;
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        Object obj = this.container;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                shimmerFrameLayout.setVisibility(8);
                ((LinearLayout) obj).setVisibility(8);
                shimmerFrameLayout.stopShimmer();
                return;
            default:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                shimmerFrameLayout.setVisibility(8);
                // The fragment's binding must still be non-null when the ad result arrives.
                FragmentHomeBinding fragmentHomeBinding = ((HomeFragment) obj).binding;
                Intrinsics.checkNotNull(fragmentHomeBinding);
                fragmentHomeBinding.adLayout.setVisibility(8);
                shimmerFrameLayout.stopShimmer();
                return;
        }
    }

    /**
     * On success only the shimmer is hidden; the container stays visible to show the ad. Both
     * types behave the same.
     */
    @Override
    public final void onAdLoaded() {
        int i = this.type;
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        switch (i) {
            case 0:
                super.onAdLoaded();
                shimmerFrameLayout.setVisibility(8);
                shimmerFrameLayout.stopShimmer();
                return;
            default:
                super.onAdLoaded();
                shimmerFrameLayout.setVisibility(8);
                shimmerFrameLayout.stopShimmer();
                return;
        }
    }
}
