// Stand-in for the Google Mobile Ads SDK (no ad service is reachable here): MobileAds.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    /** The stand-in needs no start-up: every ad object answers its requests by itself. */
    public static void initialize(Context context) {
    }
}
