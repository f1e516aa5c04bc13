/*
 * A thin wrapper over one SharedPreferences file. Every write goes through apply, so reads see the
 * value at once while it reaches disk in the background.
 */
package app.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

/**
 * The app's preferences: remote-config flags, the catalogue JSON and what the user owns. It uses the
 * preferences file named by R.string.app_name, which InterstitialManager reads directly.
 */
public final class AppPreferences {
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences(context.getString(R.string.app_name), 0);
    }

    /** Reads a boolean; an absent key reads as defaultValue. */
    public final boolean getBoolean(String key, Boolean defaultValue) {
        // defaultValue is unboxed, so passing null throws NullPointerException.
        return preferences.getBoolean(key, defaultValue);
    }

    /** Writes a boolean. */
    public final void putBoolean(String key, Boolean value) {
        // Opens a new editor per call, so several writes in a row are applied separately.
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Writes a string. */
    public final void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Stores whether the user owns the lifetime in-app product. */
    public final void setInAppOwned(boolean owned) {
        // The keys inAppOwned and subscriptionOwned are literal strings, and any reader must use
        // the same spelling.
        putBoolean("inAppOwned", owned);
    }

    /** Stores whether the user owns a subscription. */
    public final void setSubscriptionOwned(boolean owned) {
        putBoolean("subscriptionOwned", owned);
    }
}
