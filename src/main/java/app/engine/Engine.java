/*
 * Tracks resources in active use by ResourceKey, each behind a ResourceWeakReference tied to one
 * shared ReferenceQueue. Construction starts a single-thread executor, with its thread from
 * EngineThreadFactory mode 0, that runs ReferenceCleanupTask. cleanupReference removes a key's
 * entry and, when the reference kept its resource, rewraps it and hands it to the listener. Map
 * changes happen under the engine's lock.
 */
package app.engine;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.load.ResourceKey;

// Keeps resources in use through weak references
public final class Engine {

    public final boolean cacheActiveResources;
    public final Executor executor;
    public final ReferenceQueue referenceQueue;
    public final HashMap activeResources;
    public ResourceListener listener;

    public Engine(boolean retainResources) {
        ExecutorService executorService =
                Executors.newSingleThreadExecutor(new EngineThreadFactory(0));

        activeResources = new HashMap<>();
        referenceQueue = new ReferenceQueue<>();
        cacheActiveResources = retainResources;
        executor = executorService;

        executorService.execute(new ReferenceCleanupTask(this, 13));
    }

    public final synchronized void activate(ResourceKey key, WrappedResource resource) {
        ResourceWeakReference ref =
                new ResourceWeakReference(
                        key, resource, referenceQueue, cacheActiveResources);
        // A second activate for the same key replaces the entry and empties the old reference, so
        // cleanupReference finds no resource in it to hand on.
        ResourceWeakReference result = (ResourceWeakReference) activeResources.put(key, ref);
        if (result != null) {
            result.resource = null;
            result.clear();
        }
    }

    public final void cleanupReference(ResourceWeakReference weakReference) {
        Resource resource;
        synchronized (this) {
            activeResources.remove(weakReference.key);
            if (!weakReference.cacheable || (resource = weakReference.resource) == null) {
                return;
            }
        }

        // This runs outside the lock; by then the listener must be set and be a ResourceLoader, or
        // the cast below fails.
        WrappedResource newResource =
                new WrappedResource(resource, true, false, weakReference.key, listener);
        ResourceListener currentListener = listener;
        ResourceKey key = weakReference.key;
        ResourceLoader loader = (ResourceLoader) currentListener;
        loader.onResourceReleased(key, newResource);
    }
}
