/*
 * Wraps one ResolvableFuture that is created with the object; because the field is final, it is
 * never replaced.
 */
package futures;

import androidx.concurrent.futures.ResolvableFuture;

/** The consumer's side of a FutureCompleter: delegate is the ListenableFuture it completes. */
public final class SafeFuture {
    public final ResolvableFuture delegate = ResolvableFuture.create();
}
