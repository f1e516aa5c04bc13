/*
 * An immutable holder for the fetcher, which does the actual reading of the data.
 */
package app.loader;

import com.bumptech.glide.load.data.DataFetcher;

/** One loader's request for one model: the fetcher that reads its data. */
public final class FetchRequest {
    public final DataFetcher fetcher;

    public FetchRequest(DataFetcher fetcher) {
        this.fetcher = fetcher;
    }
}
