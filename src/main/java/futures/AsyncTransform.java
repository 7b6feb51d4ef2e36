package futures;

import completers.CompleterFuture;

/** Maps a value to a future. */
public interface AsyncTransform {
    CompleterFuture apply(Object value);
}
