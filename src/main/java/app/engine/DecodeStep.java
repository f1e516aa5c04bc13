/*
 * The rewinder lets a step reset the data it read, so a later step can read the same data from the
 * start.
 */
package app.engine;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataRewinder;

import app.load.DecodeListener;

/** One way to decode data into a resource: null when it cannot, or a LoadException on failure. */
public interface DecodeStep {
    Resource decode(int width, int height, Options options, DecodeListener callback, DataRewinder rewinder) throws LoadException;
}
