/*
 * Keeps one config stream going. StreamReader.listen hands each non-blank line to the Listener.
 * updateBackoff counts a failed stream and stores when the wait ends, and scheduleRetry posts
 * reconnect on the main thread once that stored time passes. Backoff state lives in
 * ConfigMetadata's preferences and so outlives this object, while retriesRemaining belongs to this
 * instance. scheduleRetry only sees a new failure's wait if updateBackoff ran first. Both a fatal
 * error and running out of retries end in Listener.onError.
 */
package config;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.util.Clock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Remote Config's realtime client, as the remote-config arm of MultiTaskCallback uses it: it reads
 * the update messages of one streaming HTTP connection to the config server, and when the stream
 * drops it reconnects after a backoff that doubles with each failure in a row (at most
 * MAX_RETRIES times before it gives up).
 */
public class RealtimeConnection {
    /**
     * Each scheduleRetry spends one retry. The ninth call on a fresh instance reports the give-up
     * error instead of reconnecting.
     */
    public static final int MAX_RETRIES = 8;

    /** Hears the stream's update messages and the error that ends the stream for good. */
    public interface Listener {
        void onUpdate(String message);

        void onError(Exception error);
    }

    /**
     * Counts down in scheduleRetry. reportFatalError sets it to 0, so the next scheduleRetry gives
     * up at once.
     */
    public int retriesRemaining = MAX_RETRIES;
    public final ConfigMetadata metadata;
    public final Clock clock;
    public boolean connectionActive;
    private final Listener listener;
    private final Runnable reconnect;
    /**
     * Bound to the main looper, so reconnect always runs on the main thread, whichever thread
     * calls scheduleRetry.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** reconnect opens a new stream (the owner's way to reach the server). */
    public RealtimeConnection(ConfigMetadata metadata, Clock clock, Listener listener, Runnable reconnect) {
        this.metadata = metadata;
        this.clock = clock;
        this.listener = listener;
        this.reconnect = reconnect;
    }

    public synchronized void setConnectionActive(boolean active) {
        connectionActive = active;
    }

    /** A reader that hands each line of the connection's stream to the listener. */
    public StreamReader createStreamReader(HttpURLConnection connection) {
        return new StreamReader(connection);
    }

    public final class StreamReader {
        private final HttpURLConnection connection;

        StreamReader(HttpURLConnection connection) {
            this.connection = connection;
        }

        /** Reads update messages until the server closes the stream. */
        public void listen() throws IOException {
            // Decodes the stream as UTF-8. try-with-resources closes the reader, and with it the
            // input stream, even when the listener throws. readLine blocks until a line arrives or
            // the stream ends.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    // Empty and whitespace-only lines are dropped. Other lines reach onUpdate
                    // untrimmed, one call per line, in order.
                    if (!line.trim().isEmpty()) {
                        listener.onUpdate(line);
                    }
                }
            }
        }
    }

    public static void closeConnection(HttpURLConnection connection) {
        // Null is accepted, so callers can close a connection that never opened.
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Whether a stream that ended with this HTTP status may be tried again. */
    public static boolean isStatusRetryable(Integer status) {
        // Only 408, 429, 502, 503 and 504 are retryable; any other status, 500 included, is final.
        return status == 408 || status == 429 || status == 502 || status == 503 || status == 504;
    }

    /** Counts one more failed stream and sets the backoff: 2, 4, 8 … minutes from now. */
    public void updateBackoff(Date now) {
        // Example: a stored count of 0 becomes 1, giving a 2-minute backoff; a stored 3 becomes 4,
        // giving 16 minutes. From 8 failures on, the shift stays at 8, so the backoff caps at 256
        // minutes while the count keeps rising.
        int failedStreams = metadata.preferences.getInt("num_failed_realtime_streams", 0) + 1;
        long backoff = TimeUnit.MINUTES.toMillis(1L << Math.min(failedStreams, 8));
        metadata.setRealtimeBackoff(failedStreams, new Date(now.getTime() + backoff));
    }

    /** The server's error text in a response body. */
    public static String readErrorMessage(InputStream errorStream) {
        // With no error body, the fixed forbidden message is returned rather than an empty string.
        if (errorStream == null) {
            return "Unable to connect to the server, access is forbidden.";
        }
        StringBuilder message = new StringBuilder();
        // Lines are joined with no separator, so a two-line body comes back as one run of text.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                message.append(line);
            }
        } catch (IOException e) {
            // what was read so far is the message
        }
        return message.toString();
    }

    /** Ends the stream for good and tells the listener why. */
    public void reportFatalError(Exception error) {
        // The count is zeroed before the listener hears the error, so any later scheduleRetry
        // reports an error again instead of reconnecting.
        retriesRemaining = 0;
        listener.onError(error);
    }

    /** Reconnects once the backoff ends, or gives up after MAX_RETRIES retries in a row. */
    public synchronized void scheduleRetry() {
        // Checked under the instance lock, so two threads cannot both spend the last retry.
        if (retriesRemaining <= 0) {
            listener.onError(new IOException("Unable to connect to the server. Try again in a few minutes."));
            return;
        }
        retriesRemaining--;
        // When no end is stored (-1) or the stored end has passed, the delay clamps to 0 and
        // reconnect is posted at once. An end 90 s ahead posts it 90000 ms later.
        long backoffEnd = metadata.preferences.getLong("realtime_backoff_end_time_in_millis", -1L);
        handler.postDelayed(reconnect, Math.max(0L, backoffEnd - clock.currentTimeMillis()));
    }
}
