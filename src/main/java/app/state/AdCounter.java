/*
 * Process-wide static flags and counters with no persistence, so a new process starts with false,
 * 0 and null until code sets them again.
 */
package app.state;

import com.google.android.gms.ads.nativead.NativeAd;

/** The app's ad, counter and premium state, shared by every screen for the life of the process. */
public final class AdCounter {
    /** The user owns a premium subscription (store query at start-up, or a purchase). */
    public static boolean subscriptionOwned;
    /** The user owns the lifetime in-app product. */
    public static boolean inAppOwned;
    /** Actions counted towards the next interstitial. */
    public static int clickCount;
    /** How many actions pass between two interstitials (remote config). */
    public static int clickLimit;
    /** A full-screen ad is on screen. */
    public static boolean isAdShowing;
    /** The main screen's native ad, shown again in the exit dialog. */
    public static NativeAd nativeAd;
    public static boolean adShown;
    public static boolean showAdOnResume;
    public static boolean exitRequested;

    /**
     * Private, because only the static fields are used and no instance is ever made.
     */
    private AdCounter() {
    }
}
