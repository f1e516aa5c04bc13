/*
 * An immutable record of one resource in use. All five fields are fixed at construction, so
 * changing the cache or recycle choice means making a new wrapper.
 */
package app.engine;

import app.load.ResourceKey;

/**
 * A resource in use under a key: whether it may go back to the memory cache, whether it may be
 * recycled, and who hears of its release.
 */
public final class WrappedResource {
    public final Resource resource;
    public final boolean cacheable;
    public final boolean recyclable;
    public final ResourceKey key;
    public final ResourceListener listener;

    public WrappedResource(Resource resource, boolean cacheable, boolean recyclable, ResourceKey key, ResourceListener listener) {
        this.resource = resource;
        this.cacheable = cacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = listener;
    }
}
