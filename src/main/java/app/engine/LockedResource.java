/*
 * Wraps another Resource so that its recycling waits until the wrapper is unlocked. Wrappers come
 * from a static SyncObjectPool, and obtain sets one locked and unrecycled around the given
 * resource. recycle while locked only records the request, and unlock then carries it out: the
 * inner resource is recycled and dropped, and the wrapper goes back to the pool. The getters
 * delegate to the inner resource.
 */
package app.engine;

import app.core.SyncObjectPool;
import app.factory.InstanceFactory;
import app.recycling.PooledObject;
import app.recycling.RecycleVerifier;

public final class LockedResource implements Resource, PooledObject {

    public static final SyncObjectPool pool =
            new SyncObjectPool(
                    20,
                    new InstanceFactory(28)
            );

    public boolean locked;
    public Resource resource;
    public final RecycleVerifier stateVerifier = new RecycleVerifier();
    public boolean recycled;

    /** A pooled LockedResource holding resource, locked until unlock. */
    public static LockedResource obtain(Resource resource) {
        LockedResource result = (LockedResource) com.bumptech.glide.util.Preconditions.checkNotNull(pool.acquire());
        result.recycled = false;
        result.locked = true;
        result.resource = resource;
        return result;
    }

    @Override
    public final synchronized void recycle() {
        stateVerifier.throwIfRecycled();
        recycled = true;
        if (!locked) {
            resource.recycle();
            // After this the getters throw until obtain sets a new resource.
            resource = null;
            pool.release(this);
        }
    }

    public final synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        if (!locked) {
            throw new IllegalStateException("Already unlocked");
        }
        locked = false;
        if (recycled) {
            // Both methods are synchronized on this object; Java monitors are reentrant, so this
            // call does not block.
            recycle();
        }
    }

    @Override
    public final Class getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public final RecycleVerifier getVerifier() {
        return stateVerifier;
    }

    @Override
    public final Object get() {
        return resource.get();
    }

    @Override
    public final int getSize() {
        return resource.getSize();
    }
}
