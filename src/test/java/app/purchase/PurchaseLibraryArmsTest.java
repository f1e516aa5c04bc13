/*
 * Runs the numbered arms of MultiTaskCallback and ResultCallback against real library pieces under
 * Robolectric. The pieces are an event store on an in-memory SQLite database, a remote-config
 * fetch handler and a realtime connection that write metadata to SharedPreferences, and futures
 * completed from Kotlin deferreds. Each MultiTaskCallback takes an arm number, a target and an
 * argument, and run() or then(task) performs that arm's step. The tests assert the stored rows,
 * preference values, callbacks and reconnect counts. A fixed clock makes every stored time and
 * backoff end an exact number.
 */
package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import channels.ValueReceiver;
import config.ConfigMetadata;
import config.FetchHandler;
import config.RealtimeConnection;
import errors.ServerException;
import errors.ThrottledFetchException;
import futures.FutureCompleter;
import futures.SafeFuture;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import storage.EventStore;
import upload.Uploader;

/** The library arms of MultiTaskCallback (event store, remote config) and ResultCallback (futures). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseLibraryArmsTest {
    private static final long NOW = 1_000_000L;
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("frc_metadata", Context.MODE_PRIVATE);
    /**
     * Every reading returns NOW. nanoTime is NOW times 1,000,000, so it agrees with the
     * millisecond readings.
     */
    private final Clock clock = new Clock() {
        @Override public long currentThreadTimeMillis() { return NOW; }
        @Override public long currentTimeMillis() { return NOW; }
        @Override public long elapsedRealtime() { return NOW; }
        @Override public long nanoTime() { return NOW * 1_000_000L; }
    };

    @Test
    public void eventStoreArmsDeleteSentEventsAndCountDroppedOnes() {
        // create(null) opens an in-memory database. The inserts that follow show that constructing
        // EventStore has already made the events table.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        EventStore store = new EventStore(db);
        for (int id = 1; id <= 3; id++) {
            db.execSQL("INSERT INTO events (_id) VALUES (?)", new Object[]{id});
        }
        Uploader uploader = new Uploader(store, store);

        // Arm 4 deletes the listed ids 1 and 3. An empty list deletes nothing, so only id 2
        // remains.
        new MultiTaskCallback(4, uploader, Arrays.asList(1L, 3L)).run();
        new MultiTaskCallback(4, uploader, Collections.emptyList()).run();
        assertEquals("2", DatabaseUtils.stringForQuery(db, "SELECT group_concat(_id) FROM events", null));

        Map<String, Integer> dropped = new LinkedHashMap<>();
        dropped.put("CCT", 2);
        dropped.put("FLG", 1);
        // Arm 5 adds each source's dropped count to its row. Two runs give CCT 2+2=4 and FLG
        // 1+1=2, both stored with reason 5. The query sorts by log_source so the joined string has
        // a fixed order.
        new MultiTaskCallback(5, uploader, dropped).run();
        new MultiTaskCallback(5, uploader, dropped).run();
        assertEquals("CCT|5|4,FLG|5|2", DatabaseUtils.stringForQuery(db, "SELECT group_concat(log_source || '|' || reason"
                + " || '|' || events_dropped_count) FROM (SELECT * FROM log_event_dropped ORDER BY log_source)", null));
        db.close();
    }

    @Test
    public void fetchArmsRecordEachOutcome() {
        FetchHandler handler = new FetchHandler(new ConfigMetadata(prefs), clock);

        // Arm 8 stores status -1 and the Date's time on success. A throttled exception maps to
        // THROTTLED and any other exception to FAILURE, and each call overwrites the previous
        // status.
        new MultiTaskCallback(8, handler, new java.util.Date(NOW)).then(Tasks.forResult(true));
        assertEquals(-1, prefs.getInt("last_fetch_status", 0));
        assertEquals(NOW, prefs.getLong("last_fetch_time_in_millis", 0));
        new MultiTaskCallback(8, handler, new java.util.Date(NOW)).then(Tasks.forException(new ThrottledFetchException("too often")));
        assertEquals(ConfigMetadata.LAST_FETCH_STATUS_THROTTLED, prefs.getInt("last_fetch_status", 0));
        new MultiTaskCallback(8, handler, new java.util.Date(NOW)).then(Tasks.forException(new IOException("offline")));
        assertEquals(ConfigMetadata.LAST_FETCH_STATUS_FAILURE, prefs.getInt("last_fetch_status", 0));

        // Moves the last fetch time back one hour (3,600,000 ms), so the arm 7 run below can be
        // seen writing NOW again.
        prefs.edit().putLong("last_fetch_time_in_millis", NOW - 3_600_000L).commit();
        Task fetched = (Task) new MultiTaskCallback(7, handler, Collections.emptyMap()).then(Tasks.forResult("cached values"));
        // Idling the main looper lets any posted completion of the returned task run before
        // isSuccessful is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fetched.isSuccessful());
        assertEquals(-1, prefs.getInt("last_fetch_status", 0));
        assertEquals(NOW, prefs.getLong("last_fetch_time_in_millis", 0));
    }

    /**
     * A fake HTTP connection with a fixed status and body that never touches the network. The
     * error stream returns the same body, so a non-2xx body can be read back as the error message.
     */
    static final class Stream extends HttpURLConnection {
        final int code;
        final String body;
        boolean disconnected;

        Stream(int code, String body) {
            // No URL is needed because connect does nothing and every response comes from the
            // fields.
            super(null);
            this.code = code;
            this.body = body;
        }

        @Override public int getResponseCode() { return code; }
        @Override public InputStream getInputStream() { return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)); }
        @Override public InputStream getErrorStream() { return getInputStream(); }
        @Override public void disconnect() { disconnected = true; }
        @Override public boolean usingProxy() { return false; }
        @Override public void connect() { }
    }

    @Test
    public void realtimeArmListensRetriesWithBackoffAndStopsOnAFatalError() {
        List<Object> heard = new ArrayList<>();
        int[] reconnects = {0};
        RealtimeConnection realtime = new RealtimeConnection(new ConfigMetadata(prefs), clock, new RealtimeConnection.Listener() {
            @Override public void onUpdate(String message) { heard.add(message); }
            @Override public void onError(Exception error) { heard.add(error); }
        }, () -> reconnects[0]++);

        // The count starts below the maximum, so the assertion below shows a successful stream
        // leaves it at MAX_RETRIES - 1.
        realtime.retriesRemaining = 3;
        // The body is one JSON line ending in a newline. The listener hears the line without the
        // newline.
        Stream ok = new Stream(200, "{\"latestTemplateVersionNumber\": 7}\n");
        new MultiTaskCallback(0, realtime, Tasks.forResult(ok)).then(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("{\"latestTemplateVersionNumber\": 7}"), heard);
        assertTrue(ok.disconnected);
        assertEquals(1, reconnects[0]);
        assertEquals(RealtimeConnection.MAX_RETRIES - 1, realtime.retriesRemaining);

        // A 503 counts one failed stream and sets the backoff end to NOW + 120,000 ms. The
        // reconnect waits for that: after 119 s of looper time there is still 1 reconnect, and one
        // more second makes it 2.
        new MultiTaskCallback(0, realtime, Tasks.forResult(new Stream(503, ""))).then(null);
        assertEquals(1, prefs.getInt("num_failed_realtime_streams", 0));
        assertEquals(NOW + 120_000L, prefs.getLong("realtime_backoff_end_time_in_millis", 0));
        ShadowLooper.idleMainLooper(119, TimeUnit.SECONDS);
        assertEquals(1, reconnects[0]);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, reconnects[0]);

        // A 403 is final. The listener gets a ServerException carrying the status and the error
        // body as its message, and no reconnect follows even an hour later.
        new MultiTaskCallback(0, realtime, Tasks.forResult(new Stream(403, "project not allowed"))).then(null);
        ServerException error = (ServerException) heard.get(1);
        assertEquals(403, error.httpStatusCode);
        assertEquals("project not allowed", error.getMessage());
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
        assertEquals(2, reconnects[0]);
    }

    /**
     * Registers arm 0 of ResultCallback on the deferred's completion so the completer's future
     * mirrors it. The future is read before registering, because an already completed deferred
     * runs its handler at once.
     */
    private static SafeFuture futureOf(CompletableDeferred<Object> deferred) {
        FutureCompleter completer = new FutureCompleter("deferred");
        SafeFuture future = completer.future;
        deferred.invokeOnCompletion(new ResultCallback(0, completer, deferred));
        return future;
    }

    @Test
    public void completesAFutureFromADeferred() throws Exception {
        assertEquals("icon.png", futureOf(CompletableDeferredKt.CompletableDeferred("icon.png")).delegate.get());

        CompletableDeferred<Object> failed = CompletableDeferredKt.CompletableDeferred((Job) null);
        SafeFuture failure = futureOf(failed);
        failed.completeExceptionally(new IOException("no network"));
        // An exceptional completion surfaces from get() as an ExecutionException whose cause is
        // the original IOException.
        assertEquals("no network", assertThrows(ExecutionException.class, failure.delegate::get).getCause().getMessage());

        CompletableDeferred<Object> cancelled = CompletableDeferredKt.CompletableDeferred((Job) null);
        SafeFuture cancelledFuture = futureOf(cancelled);
        // Cancelling the deferred leaves the mirrored future cancelled.
        cancelled.cancel(new CancellationException("closed"));
        assertTrue(cancelledFuture.delegate.isCancelled());

        List<Object> received = new ArrayList<>();
        // Invoked with null, arm 5 hands its stored value to the receiver.
        new ResultCallback(5, (ValueReceiver) received::add, "value").invoke(null);
        assertEquals(Collections.singletonList("value"), received);
    }
}
