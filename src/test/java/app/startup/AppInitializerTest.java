/*
 * Checks that AppInitializer reads a metadata Bundle and creates only the classes whose value is
 * "androidx.startup". It also checks that each initializer's dependencies run before it, and that
 * a second call over the same bundle creates nothing again. A dependency cycle must surface as an
 * InitializationException whose innermost cause is an IllegalStateException naming the first
 * class. The nested initializers record their simple names in the shared static list, so the order
 * of creation can be asserted.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.InitializationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Static and shared by every Base instance and every test; only the first test clears it, so
     * entries from refusesACycle may remain in it.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements Initializer {
        @Override public Object create(Context context) {
            // getClass() gives the runtime subclass, so a Logging instance records "Logging" and
            // returns "Logging ready", the value expected in the initialized map.
            created.add(getClass().getSimpleName());
            return getClass().getSimpleName() + " ready";
        }
        @Override public List dependencies() { return Collections.emptyList(); }
    }

    public static class Logging extends Base { }

    public static class Emoji extends Base {
        /**
         * Emoji is put into the bundle before Logging, so the expected order Logging then Emoji
         * can only come from following this dependency.
         */
        @Override public List dependencies() { return Collections.singletonList(Logging.class); }
    }

    public static class Ping extends Base {
        /**
         * Ping and Pong name each other, a two-class cycle that refusesACycle relies on.
         */
        @Override public List dependencies() { return Collections.singletonList(Pong.class); }
    }

    public static class Pong extends Base {
        @Override public List dependencies() { return Collections.singletonList(Ping.class); }
    }

    @Test
    public void runsTheManifestInitializersOnceEachDependenciesFirst() {
        created.clear();
        Bundle metadata = new Bundle();
        metadata.putString(Emoji.class.getName(), "androidx.startup");
        metadata.putString(Logging.class.getName(), "androidx.startup");
        // A key with any other value must be skipped; created stays at exactly two names.
        metadata.putString("com.example.NotAnInitializer", "some other value");
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());

        initializer.initializeFromMetadata(metadata);
        // The repeat must create nothing new, so the list still holds two names afterwards.
        initializer.initializeFromMetadata(metadata);

        assertEquals(Arrays.asList("Logging", "Emoji"), created);
        assertEquals("Emoji ready", initializer.initialized.get(Emoji.class));
    }

    @Test
    public void refusesACycle() {
        Bundle metadata = new Bundle();
        metadata.putString(Ping.class.getName(), "androidx.startup");
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());

        InitializationException e = assertThrows(InitializationException.class, () -> initializer.initializeFromMetadata(metadata));
        // The exception may be wrapped several times, so walk to the innermost cause before
        // checking its type and message.
        Throwable cause = e;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        assertTrue(cause instanceof IllegalStateException);
        assertEquals("Cannot initialize " + Ping.class.getName() + ". Cycle detected.", cause.getMessage());

        // Ping stays in the bundle, so this call meets both the cycle and a name with no class in
        // this test; either way the same instance must throw again rather than treat Ping as done.
        metadata.putString("com.example.Missing", "androidx.startup");
        assertThrows(InitializationException.class, () -> initializer.initializeFromMetadata(metadata));
    }
}
