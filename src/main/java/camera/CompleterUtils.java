/*
 * Static helpers that complete a given completer with a value or fail it with an error.
 */
package camera;

import completer.Releasable;

public final class CompleterUtils {
    public static void complete(Object value, Releasable completer) {
        completer.complete(value);
    }

    public static void fail(Throwable error, Releasable completer) {
        completer.fail(error);
    }
}
