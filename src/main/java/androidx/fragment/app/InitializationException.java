/*
 * Unchecked wrapper that keeps the underlying failure as its cause.
 */
package androidx.fragment.app;

/** An app start-up initializer that could not be found or run. */
public final class InitializationException extends RuntimeException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
