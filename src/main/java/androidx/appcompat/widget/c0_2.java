package androidx.appcompat.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

/**
 * The app's preferences: remote-config flags, the catalogue JSON and what the user owns. It uses the
 * preferences file named by R.string.app_name, which InterstitialManager reads directly.
 */
public final class c0_2 {
    public final SharedPreferences p;

    public c0_2(Context context) {
        this.p = context.getSharedPreferences(context.getString(R.string.app_name), 0);
    }

    /** Reads a boolean; an absent key reads as defaultValue. */
    public final boolean p(String key, Boolean defaultValue) {
        return p.getBoolean(key, defaultValue);
    }

    /** Writes a boolean. */
    public final void A(String key, Boolean value) {
        p.edit().putBoolean(key, value).apply();
    }

    /** Writes a string. */
    public final void G(String key, String value) {
        p.edit().putString(key, value).apply();
    }

    /** Stores whether the user owns the lifetime in-app product. */
    public final void B(boolean owned) {
        A("inAppOwned", owned);
    }

    /** Stores whether the user owns a subscription. */
    public final void C(boolean owned) {
        A("subscriptionOwned", owned);
    }
}
