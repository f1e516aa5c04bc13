/*
 * Receives a released resource together with the key it was used under.
 */
package app.engine;

import app.load.ResourceKey;

/** The loader that takes released resources back (for example into its memory cache). */
public interface ResourceLoader extends ResourceListener {
    void onResourceReleased(ResourceKey key, WrappedResource resource);
}
