/*
 * Pairs a fresh SafeFuture with a separate ResolvableFuture for cancellation and with a debugging
 * tag. All fields are public and mutable and start filled in, and attemptedSetting starts false.
 */
package futures;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * The producer's side of a SafeFuture: sets its value, failure or cancellation. Once one is set,
 * the completer lets go of the future and its tag.
 */
public final class FutureCompleter {
    public boolean attemptedSetting;
    public SafeFuture future = new SafeFuture();
    /** Names the producer, for debugging. */
    public Object tag;
    /** Completes when the consumer cancels the future. */
    public ResolvableFuture cancellationFuture = ResolvableFuture.create();

    public FutureCompleter(Object tag) {
        this.tag = tag;
    }
}
