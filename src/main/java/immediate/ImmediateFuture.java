/*
 * Wraps Guava's already-completed future as a CompleterFuture, so listeners added later run at
 * once.
 */
package immediate;

import com.google.common.util.concurrent.Futures;

import completers.CompleterFuture;

/**
 * A future that already holds its value.
 */
public final class ImmediateFuture extends CompleterFuture {
    /**
     * One shared instance holding null, for a successful result with no value.
     */
    public static final ImmediateFuture NULL_RESULT = new ImmediateFuture(null);

    public ImmediateFuture(Object value) {
        super(Futures.immediateFuture(value));
    }
}
