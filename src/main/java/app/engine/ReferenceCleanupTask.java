/*
 * Runs a blocking loop over the engine's reference queue. owner must be an Engine, because run
 * casts it.
 */
package app.engine;

/** A background task picked by id. 13 (the only one used): Engine's cleanup of collected resources. */
public final class ReferenceCleanupTask implements Runnable {
    public final Object owner;
    public final int id;

    public ReferenceCleanupTask(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    /** Waits for each collected resource's reference and cleans it up, until interrupted. */
    @Override
    public void run() {
        Engine engine = (Engine) owner;
        while (!Thread.currentThread().isInterrupted()) {
            try {
                // remove blocks until the collector queues a reference, so this thread waits while
                // nothing has been collected.
                engine.cleanupReference((ResourceWeakReference) engine.referenceQueue.remove());
            } catch (InterruptedException e) {
                // Restoring the interrupt flag ends the loop at its next check; without it, the
                // loop would go back to waiting.
                Thread.currentThread().interrupt();
            }
        }
    }
}
