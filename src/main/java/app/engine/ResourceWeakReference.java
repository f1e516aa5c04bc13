/*
 * Weak reference to a WrappedResource, queued on the engine's ReferenceQueue when that wrapper is
 * collected. It keeps the key and, when allowed, a strong link to the inner resource, so
 * Engine.cleanupReference can rewrap it.
 */
package app.engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import app.load.ResourceKey;

public final class ResourceWeakReference extends WeakReference {

    public final boolean cacheable;
    public Resource resource;
    public final ResourceKey key;

    public ResourceWeakReference(
            ResourceKey key,
            WrappedResource referent,
            ReferenceQueue queue,
            boolean isActiveResourceRetentionAllowed) {
        super(referent, queue);
        com.bumptech.glide.util.Preconditions.checkNotNull(key);
        this.key = key;
        // The wrapped resource is only kept when retention is allowed
        Resource retained;
        // Example: a cacheable wrapper with retention off keeps null, so cleanup only drops the
        // map entry.
        if (referent.cacheable && isActiveResourceRetentionAllowed) {
            retained = referent.resource;
            com.bumptech.glide.util.Preconditions.checkNotNull(retained);
        } else {
            retained = null;
        }
        this.resource = retained;
        cacheable = referent.cacheable;
    }
}
