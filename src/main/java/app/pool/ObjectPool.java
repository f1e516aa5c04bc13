package app.pool;

/** A pool of reusable objects. */
public interface ObjectPool {

    /** An instance from the pool, or a new one when the pool is empty. */
    Object acquire();

    /** Gives an instance back for reuse. */
    void release(Object instance);
}
