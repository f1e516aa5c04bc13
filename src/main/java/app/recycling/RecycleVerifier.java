/*
 * setRecycled(true) marks the object released, and throwIfRecycled then throws
 * IllegalStateException until setRecycled(false).
 */
package app.recycling;

/** Guards a pooled object against use after it went back to its pool. */
public final class RecycleVerifier {
    /**
     * Volatile, so a release made on one thread is seen by a check on another.
     */
    private volatile boolean recycled;

    public void throwIfRecycled() {
        if (recycled) {
            throw new IllegalStateException("Already released");
        }
    }

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }
}
