/*
 * Holds a banner AdView together with the Activity it belongs to; the constructor rejects a null
 * activity and stores it in both fields.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;

public final class AdBannerHolder {
    public AdView adView;
    public final Activity context;
    public final Activity activity;

    public AdBannerHolder(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        this.context = activity;
        this.activity = activity;
    }
}
