/*
 * Pools objects for reuse across threads. acquire takes an idle instance or asks the factory for
 * one, and release flags and empties the instance before storing it. The synchronized pool keeps
 * at most maxSize idle instances, and a release into a full pool drops the instance.
 */
package app.core;

import androidx.core.util.Pools;

import java.util.Collection;

import app.pool.ObjectPool;
import app.recycling.PooledObject;
import factory.Factory;

/**
 * A thread-safe pool that keeps up to maxSize idle instances and makes a new one with its factory
 * when none is idle. A pooled object counts as recycled while it sits in the pool, and a pooled
 * collection comes back empty.
 */
public final class SyncObjectPool implements ObjectPool {
    private final Pools.SynchronizedPool idle;
    private final Factory factory;

    public SyncObjectPool(int maxSize, Factory factory) {
        this.idle = new Pools.SynchronizedPool(maxSize);
        this.factory = factory;
    }

    @Override
    public Object acquire() {
        // Idle instances come first; the factory is used only when the pool is empty.
        Object instance = idle.acquire();
        if (instance == null) {
            instance = factory.createResource();
        }
        if (instance instanceof PooledObject) {
            ((PooledObject) instance).getVerifier().setRecycled(false);
        }
        return instance;
    }

    @Override
    public void release(Object instance) {
        if (instance instanceof PooledObject) {
            ((PooledObject) instance).getVerifier().setRecycled(true);
        }
        // Clearing here means acquire always hands out a pooled collection empty.
        if (instance instanceof Collection) {
            ((Collection) instance).clear();
        }
        // Releasing an instance that is already idle in the pool makes the androidx pool throw
        // IllegalStateException.
        idle.release(instance);
    }
}
