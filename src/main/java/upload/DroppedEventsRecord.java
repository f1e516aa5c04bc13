/*
 * Immutable value holding one dropped-events count; EventStore.execute adds count to the row keyed
 * by logSource and reason's number.
 */
package upload;

import metrics.DropReason;

/** A number of events of one log source dropped for one reason. */
public final class DroppedEventsRecord {
    public final String logSource;
    public final long count;
    public final DropReason reason;

    public DroppedEventsRecord(String logSource, long count, DropReason reason) {
        this.logSource = logSource;
        this.count = count;
        this.reason = reason;
    }
}
