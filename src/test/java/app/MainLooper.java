/*
 * Robolectric helpers for tests whose work finishes on the main looper. idle runs only the tasks
 * already due. waitFor polls a condition while advancing the looper clock and also letting real
 * time pass for other threads.
 */
package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Runs the main looper for the tests that wait on background steps (fetch, filter, set-up thread). */
public final class MainLooper {
    private MainLooper() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the main looper 10 ms at a time, up to tries times, until done holds. */
    public static void waitFor(BooleanSupplier done, int tries) {
        // The condition is checked before each round, and each round idles 10 ms of looper time
        // and then sleeps 10 ms of real time; the final assert fails the test if done never became
        // true.
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
