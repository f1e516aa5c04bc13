/*
 * A checked exception that carries only a message, with no status or code.
 */
package errors;

/** A Remote Config fetch refused because fetches come too often. */
public class ThrottledFetchException extends Exception {
    public ThrottledFetchException(String message) {
        super(message);
    }
}
