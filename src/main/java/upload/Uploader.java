/*
 * Holds two EventStore references fixed at construction: one for events waiting to be sent and one
 * where drop counts are recorded.
 */
package upload;

import storage.EventStore;

/** Sends stored events: the store they wait in, and the store that counts dropped ones. */
public class Uploader {
    public final EventStore eventStore;
    public final EventStore metricsStore;

    public Uploader(EventStore eventStore, EventStore metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
