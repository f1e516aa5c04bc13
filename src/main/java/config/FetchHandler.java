/*
 * Decides on each call whether the cached fetch task can stand. It reads last_fetch_time_in_millis
 * from the shared metadata and compares its age against the minimum interval using the injected
 * clock. Otherwise it starts fetchAndActivate and chains MultiTaskCallback, handing it this
 * handler and the time the fetch began.
 */
package config;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Date;
import java.util.Map;

import app.purchase.MultiTaskCallback;

/**
 * Remote Config's fetch handler, as the remote-config arm of MultiTaskCallback uses it: it fetches
 * the values from FirebaseRemoteConfig unless the last fetch is recent enough, and records
 * the outcome in the metadata.
 */
public class FetchHandler {
    public final ConfigMetadata metadata;
    public final Clock clock;

    public FetchHandler(ConfigMetadata metadata, Clock clock) {
        this.metadata = metadata;
        this.clock = clock;
    }

    /**
     * Gives cachedFetch back when it succeeded less than minimumFetchIntervalInSeconds after the
     * last successful fetch; otherwise fetches now. The custom headers are not sent.
     */
    public Task fetch(long minimumFetchIntervalInSeconds, Task cachedFetch, Map customHeaders) {
        // Reads the time once and reuses it both for the age check and as the fetch start time
        // passed on below.
        long now = clock.currentTimeMillis();
        long lastFetch = metadata.preferences.getLong("last_fetch_time_in_millis", -1L);
        // Example: with an interval of 3600 s and the last fetch 600000 ms ago, 600000 < 3600000,
        // so the cached task is returned. A stored -1 (never fetched) or a cached task that failed
        // always leads to a fresh fetch.
        if (cachedFetch.isSuccessful() && lastFetch >= 0 && now - lastFetch < minimumFetchIntervalInSeconds * 1000L) {
            return cachedFetch;
        }
        return FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .continueWithTask(new MultiTaskCallback(8, this, new Date(now)));
    }
}
