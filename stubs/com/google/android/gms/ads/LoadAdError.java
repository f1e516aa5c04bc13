// Stand-in for the Google Mobile Ads SDK (no ad service is reachable here): LoadAdError. The
// stand-in fills every request, so it never reports one; the type is what the app's listeners take.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
