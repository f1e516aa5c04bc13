/*
 * A generator reports each attempt through one of the two methods, and both pass the fetcher and
 * the origin of that attempt.
 */
package app.engine;

import com.bumptech.glide.load.data.DataFetcher;

import app.load.DataOrigin;
import app.load.ResourceKey;

/** Hears what a DataGenerator found. */
public interface GeneratorCallback {
    void onFetchReady(ResourceKey sourceKey, Object data, DataFetcher fetcher, DataOrigin origin, ResourceKey attemptedKey);

    void onFetchFailed(ResourceKey attemptedKey, Exception e, DataFetcher fetcher, DataOrigin origin);
}
