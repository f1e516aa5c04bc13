/*
 * Single-method callback that accepts one value of any type.
 */
package channels;

/** Takes a value handed to it. */
public interface ValueReceiver {
    void receive(Object value);
}
