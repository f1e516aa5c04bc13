/*
 * A checked exception that carries a message plus two ints: the HTTP status and a separate error
 * code.
 */
package errors;

/** An error answer of the Remote Config server: its HTTP status and an error code. */
public class ServerException extends Exception {
    public final int httpStatusCode;
    public final int code;

    public ServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
