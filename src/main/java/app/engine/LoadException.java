/*
 * causes keeps the failure of each way tried, while the message describes the load as a whole.
 */
package app.engine;

import java.util.List;

/** A load that failed, with the failures of each way that was tried. */
public class LoadException extends Exception {
    public final List causes;

    public LoadException(String message, List causes) {
        super(message);
        this.causes = causes;
    }
}
