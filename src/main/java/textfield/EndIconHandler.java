/*
 * Lets an end icon handle its own click through handleClick.
 */
package textfield;

/** An end icon that handles its own click. */
public interface EndIconHandler {
    void handleClick();
}
