// Stand-in for the Google Mobile Ads SDK (no ad service is reachable here): AdRequest.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
