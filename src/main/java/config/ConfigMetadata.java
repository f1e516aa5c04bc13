/*
 * Writes fetch outcomes and realtime backoff into one SharedPreferences, each edit under a shared
 * lock. FetchHandler and RealtimeConnection read the same keys straight from preferences, so the
 * key names must match across all three classes.
 */
package config;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * Remote Config's metadata store, as the remote-config arm of MultiTaskCallback uses it: the outcome
 * of the last fetch and the realtime stream's backoff, kept in preferences.
 */
public class ConfigMetadata {
    /** The backoff end of a stream that is not backing off. */
    public static final Date NO_BACKOFF_TIME = new Date(-1L);
    /** Fetch outcomes stored under last_fetch_status (the fetch itself stores -1 on success). */
    public static final int LAST_FETCH_STATUS_FAILURE = 1;
    public static final int LAST_FETCH_STATUS_THROTTLED = 2;

    /**
     * Guards each edit made here, so two writers cannot interleave their puts.
     */
    public final Object lock = new Object();
    /**
     * This field is public because FetchHandler and RealtimeConnection read
     * last_fetch_time_in_millis, num_failed_realtime_streams and the backoff end from it directly.
     */
    public final SharedPreferences preferences;

    public ConfigMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void recordFailedFetch() {
        synchronized (lock) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a read right afterwards already sees the new status.
            preferences.edit().putInt("last_fetch_status", LAST_FETCH_STATUS_FAILURE).apply();
        }
    }

    public void recordThrottledFetch() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", LAST_FETCH_STATUS_THROTTLED).apply();
        }
    }

    /** How many realtime streams in a row failed, and until when the next one waits. */
    public void setRealtimeBackoff(int failedStreams, Date backoffEnd) {
        synchronized (lock) {
            // Both keys go into one editor, so the failure count and the end time are applied
            // together. Passing NO_BACKOFF_TIME stores -1 as the end.
            preferences.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }
}
