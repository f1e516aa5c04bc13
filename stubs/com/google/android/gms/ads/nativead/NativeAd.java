// Stand-in for the Google Mobile Ads SDK (no ad service is reachable here): NativeAd. The ads the
// stand-in's AdLoader hands out carry only text assets that say they are stand-in ads: no images,
// price, store or rating.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;

    protected NativeAd(String headline, String body, String callToAction, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    /**
     * This getter and the price, store and rating getters below always give null here, whatever
     * the ad; the SDK gives null only for an ad that lacks that asset.
     */
    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
