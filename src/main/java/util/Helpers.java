/*
 * Ends a scene only when the given tag is an androidx Scene; any other value, including null, is
 * ignored.
 */
package util;

import androidx.transition.Scene;

/** Helpers for scene roots. */
public final class Helpers {
    private Helpers() {
    }

    /** Runs the exit of the scene a root's current-scene tag holds, if it holds one. */
    public static void exitScene(Object tag) {
        if (tag instanceof Scene) {
            ((Scene) tag).exit();
        }
    }
}
