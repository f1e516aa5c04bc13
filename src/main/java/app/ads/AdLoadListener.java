/*
 * Single-method notification that lets callers continue once loading has settled.
 */
package app.ads;

/**
 * Told when an interstitial load has ended, loaded or not, or was skipped.
 */
public interface AdLoadListener {
    void onFinished();
}
