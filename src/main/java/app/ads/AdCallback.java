/*
 * Single-method callback the ad classes call to resume a paused user action.
 */
package app.ads;

/**
 * The user's action that waits for an interstitial: run once the ad is dismissed or fails, or at
 * once when no ad is shown.
 */
public interface AdCallback {
    void onComplete();
}
