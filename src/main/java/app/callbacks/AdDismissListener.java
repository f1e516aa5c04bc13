package app.callbacks;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.PreSplashActivity;

import app.ads.AdLoadListener;

/**
 * Set by AdsInitializer as the callback for loading the first interstitial. The end of the load
 * (loaded, failed or skipped) is the only path to main from there.
 */
public final class AdDismissListener
    implements AdLoadListener
{
    public final PreSplashActivity activity;

    public AdDismissListener(PreSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        this.activity.navigateToMain();
    }
}
