/*
 * A two-method contract for the sources that look for a load's data.
 */
package app.engine;

/** Finds data for a load, one candidate source at a time. */
public interface DataGenerator {

    /** Starts the next candidate; false when none is left. */
    boolean startNext();

    void cancel();
}
