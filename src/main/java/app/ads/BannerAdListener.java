package app.ads;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Swaps the placeholder for the banner on load, or hides the container on failure.
 */
public final class BannerAdListener extends AdListener {
    public final LinearLayout container;
    public final AdBannerHolder holder;
    public final TextView statusText;

    public BannerAdListener(LinearLayout linearLayout, TextView textView, AdBannerHolder adBannerHolder) {
        this.container = linearLayout;
        this.statusText = textView;
        this.holder = adBannerHolder;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // 8 is View.GONE; the container collapses while the status text stays visible with its new
        // message.
        this.container.setVisibility(8);
        this.statusText.setText("Space reserved for ad");
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        // Clearing first detaches any earlier copy of the banner, so addView cannot fail on a view
        // that already has a parent.
        this.container.removeAllViews();
        this.container.addView(this.holder.adView);
        this.statusText.setVisibility(8);
    }
}
