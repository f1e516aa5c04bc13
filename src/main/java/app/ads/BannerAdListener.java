/*
 * Swaps a placeholder for a banner ad when loading ends. On success, the holder's AdView replaces
 * whatever the container held and the status text is hidden. On failure, the container is hidden
 * and the status text says that space is reserved.
 */
package app.ads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
    public final LinearLayout container;
    public final AdBannerHolder holder;
    public final TextView statusText;

    public BannerAdListener(LinearLayout container, TextView statusText, AdBannerHolder holder) {
        this.container = container;
        this.statusText = statusText;
        this.holder = holder;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // The container collapses while the status text stays visible with its new message.
        this.container.setVisibility(View.GONE);
        this.statusText.setText("Space reserved for ad");
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        // Clearing first leaves the holder's AdView as the only child, so a repeated load doesn't
        // stack copies. It also detaches the AdView if it was already in this container, since
        // addView would throw on a view that still has a parent.
        this.container.removeAllViews();
        this.container.addView(this.holder.adView);
        this.statusText.setVisibility(View.GONE);
    }
}
