package app.callbacks;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreSplashActivity;

import app.ads.AdDismissCallback;

/**
 * Set by AdsInitializer as the callback for the splash interstitial. Dismissal is the only path to
 * main from there.
 */
public final class AdDismissListener
    implements AdDismissCallback
{
    public final PreSplashActivity activity;

    public AdDismissListener(PreSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        this.activity.navigateToMain();
    }
}
