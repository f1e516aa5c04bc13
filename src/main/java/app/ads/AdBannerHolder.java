package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

import checks.NullChecks;

/**
 * Holds the activity and the banner view, which is null until assigned.
 */
public final class AdBannerHolder {
    public AdView adView;
    public final Activity context;
    public final Activity activity;

    public AdBannerHolder(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "context");
        this.context = activity;
        this.activity = activity;
    }
}
