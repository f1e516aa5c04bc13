/*
 * A single callback that takes an int result code and an Object payload.
 */
package handlers;

/** Hears the result code of a profile install, with its data (a Throwable for failures). */
public interface Handler {
    void onResult(int code, Object data);
}
