/*
 * Stateless static helpers shared by several callers. Most of them check their object arguments
 * with Kotlin's Intrinsics before doing anything else, so a null store, binding or parameter fails
 * at the call rather than later.
 */
package views;

import app.state.AppPreferences;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.callbacks.CustomizeClickListener;
import databinding.CustomizeBinding;
import kotlin.jvm.internal.Intrinsics;

/** Small helpers that many classes share. */
public final class ViewColors {
    private ViewColors() {
    }

    /** Copies a remote-config flag into the app's preferences. */
    public static void applyRemoteFlag(AppPreferences store, FirebaseRemoteConfig remoteConfig, String remoteKey, String storeKey) {
        // Only store is null-checked; remoteConfig is not, so a null remoteConfig throws
        // NullPointerException on the getBoolean call.
        Intrinsics.checkNotNull(store);
        store.putBoolean(storeKey, remoteConfig.getBoolean(remoteKey));
    }

    /** The null checks of a Glide listener's three parameters. */
    public static void checkParams(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        // The checks run in order, and each throws with its given name on null, so the first null
        // parameter stops the rest from being checked.
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The editor's click listener for one of its buttons. */
    public static CustomizeClickListener createClickListener(CustomizeBinding binding, CustomizeActivity activity, int mode) {
        // Only binding is checked, and it is not passed on: the listener receives just the
        // activity and mode.
        Intrinsics.checkNotNull(binding);
        return new CustomizeClickListener(activity, mode);
    }

    /** (a - b) * fraction + c: with c = b, the value a fraction of the way from b to a. */
    public static float lerp(float a, float b, float fraction, float c) {
        // For a = 10, b = 2, fraction = 0.25 and c = 2 the result is 8 * 0.25 + 2 = 4, a quarter
        // of the way from 2 to 10.
        return (a - b) * fraction + c;
    }
}
