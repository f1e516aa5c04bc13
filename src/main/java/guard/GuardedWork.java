/*
 * Has one method, run, whose Object result goes back to the caller.
 */
package guard;

/** Work run while the store's database is held for it alone; returns its result. */
public interface GuardedWork {
    Object run();
}
