/*
 * width, height and options come from the load, so a loader can fit its request to them.
 */
package app.loader;

import com.bumptech.glide.load.Options;

import java.io.File;

/** Turns a cached file into a request for its data, or null when it cannot read that file. */
public interface ModelDataLoader {
    FetchRequest buildRequest(File model, int width, int height, Options options);
}
