package futureutils;

import com.google.common.util.concurrent.Futures;

import completers.CompleterFuture;

/**
 * A future that has already failed with the given error.
 */
public final class ImmediateFailedFuture extends CompleterFuture {
    public ImmediateFailedFuture(Throwable error, int kind) {
        super(Futures.immediateFailedFuture(error));
    }
}
