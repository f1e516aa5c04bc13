/*
 * Follows an interstitial reload. onFinished is empty, so a finished load triggers nothing
 * further; mode is only stored.
 */
package loaders;

import app.ads.AdLoadListener;

/**
 * Listener of the interstitial reload that follows a dismissed ad (mode 0 after a delayed show,
 * 1 after a direct one). The user's action has already continued, so nothing waits for the reload.
 */
public final class ReloadListener implements AdLoadListener {
    public final int mode;

    public ReloadListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onFinished() {
    }
}
