/*
 * Checks StubProfileInstaller's three roles: logging install result codes under the
 * ProfileInstaller tag, making objects for SyncObjectPool and collections by constructor mode, and
 * rebuilding a SavedStateHandle from a Bundle.
 */
package profileinstaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.SavedStateHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import app.core.SyncObjectPool;
import app.engine.LockedResource;

@RunWith(RobolectricTestRunner.class)
public class StubProfileInstallerTest {

    @Test
    public void logsEachResultCodeFailuresAsErrors() {
        StubProfileInstaller installer = new StubProfileInstaller();
        IOException failure = new IOException("disk full");

        // Codes 1, 7 and 11 are logged by name in call order; 7, the one passed a failure, goes
        // out as an error with that same exception attached.
        installer.onResult(1, null);
        installer.onResult(7, failure);
        installer.onResult(11, null);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals(3, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("RESULT_INSTALL_SUCCESS", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("RESULT_IO_EXCEPTION", logs.get(1).msg);
        assertSame(failure, logs.get(1).throwable);
        assertEquals("RESULT_DELETE_SKIP_FILE_SUCCESS", logs.get(2).msg);
    }

    @Test
    public void makesPooledLockedResourcesAndEmptyCollectionsByMode() {
        // A pool of one with the installer as its factory: a released object comes back on the
        // next acquire instead of a new one.
        SyncObjectPool pool = new SyncObjectPool(1, new StubProfileInstaller());
        Object made = pool.acquire();
        assertTrue(made instanceof LockedResource);
        pool.release(made);
        assertSame(made, pool.acquire());

        assertTrue(new StubProfileInstaller(1).createAnalytics() instanceof TreeSet);
        assertTrue(new StubProfileInstaller(2).createAnalytics() instanceof ArrayDeque);
        // The (Object) cast picks the constructor taking an Object; a null mode yields an empty
        // Map.
        assertTrue(((java.util.Map) new StubProfileInstaller((Object) null).createAnalytics()).isEmpty());
    }

    @Test
    public void restoresSavedStateFromItsKeyAndValueLists() {
        Bundle saved = new Bundle();
        // Raw casts let strings and an Integer into putParcelableArrayList, whose signature asks
        // for Parcelables; the Bundle stores them unchecked.
        saved.putParcelableArrayList("keys", (ArrayList) new ArrayList<>(Arrays.asList("page", "query")));
        saved.putParcelableArrayList("values", (ArrayList) new ArrayList<>(Arrays.asList(3, "cats")));
        Bundle defaults = new Bundle();
        defaults.putString("query", "dogs");

        SavedStateHandle restored = StubProfileInstaller.restoreSavedState(saved, defaults);
        assertEquals(Integer.valueOf(3), restored.get("page"));
        assertEquals("cats", restored.get("query"));
        // With no saved state, the defaults are used.
        assertEquals("dogs", StubProfileInstaller.restoreSavedState(null, defaults).get("query"));

        // Keys and values of different lengths make restoreSavedState throw IllegalStateException.
        saved.putParcelableArrayList("values", new ArrayList<>());
        assertThrows(IllegalStateException.class, () -> StubProfileInstaller.restoreSavedState(saved, null));
    }
}
