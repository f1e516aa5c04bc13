/*
 * Called by the ad loader once for each loaded native ad. It inflates native_ad_main, registers
 * each asset view with the NativeAdView, fills or hides those views from the ad's assets, binds
 * the ad and replaces the frame's contents. Only type 0 changes behaviour here, by storing the ad
 * in AdCounter.nativeAd; every other type is handled the same way.
 */
package app.transition;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.state.AdCounter;

/**
 * Puts a loaded native ad into its frame, in the native_ad_main layout, filled the way the exit
 * dialog fills it. Type 0 is the main screen's ad, which is also kept for the exit dialog; 1 the
 * editor's categories dialog; 2 See All; 4 the Add-Category screen. The two-argument form looks
 * the frame (adFramelayout) up in the activity when the ad arrives. The load's AdListener hides the
 * shimmer.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Only 0 is tested in this class.
     */
    public final int type;
    public final Activity activity;
    public final FrameLayout frame;
    public final ShimmerFrameLayout shimmer;

    public NativeAdLoadedListener(Activity activity, FrameLayout frame, ShimmerFrameLayout shimmer, int type) {
        this.type = type;
        this.activity = activity;
        this.frame = frame;
        this.shimmer = shimmer;
    }

    /**
     * Frame and shimmer are null here, so the frame is found when the ad arrives and the
     * activity's layout must hold adFramelayout by then.
     */
    public NativeAdLoadedListener(Activity activity, int type) {
        this(activity, null, null, type);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        if (this.type == 0) {
            // Overwrites any ad kept from an earlier load.
            AdCounter.nativeAd = nativeAd;
        }
        FrameLayout frame = this.frame != null ? this.frame : (FrameLayout) this.activity.findViewById(R.id.adFramelayout);
        // Inflated without a parent; the frame becomes its parent below.
        NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.native_ad_main, null);
        // Registering the asset views tells the NativeAdView which views belong to the ad, and
        // setNativeAd comes only after all of them are in place.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        setText(adView.getBodyView(), nativeAd.getBody());
        setText(adView.getCallToActionView(), nativeAd.getCallToAction());
        setText(adView.getPriceView(), nativeAd.getPrice());
        setText(adView.getStoreView(), nativeAd.getStore());
        setText(adView.getAdvertiserView(), nativeAd.getAdvertiser());
        // A missing icon collapses its view (GONE), unlike the text and rating views, which keep
        // their space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        }
        // Binds the ad once every asset view is filled.
        adView.setNativeAd(nativeAd);
        // Drops any previous ad or placeholder so the frame holds only this one.
        frame.removeAllViews();
        frame.addView(adView);
    }

    /** A missing text asset keeps its view's space (INVISIBLE), as in the exit dialog. */
    private static void setText(View view, String text) {
        if (text == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            ((TextView) view).setText(text);
        }
    }
}
