package com.google.android.gms.internal.mlkit_vision_face_bundled;

import completer.CompleterResolver;
import completer.Releasable;
import completers.CompleterFuture;

/**
 * Stand-in for the library's callback-to-future adapter: gives the resolver a completer and
 * returns the future that completer sets. A resolver that throws fails the future.
 */
public final class hd_2 {
    public static CompleterFuture a(CompleterResolver resolver) {
        Releasable completer = new Releasable();
        CompleterFuture future = new CompleterFuture(completer.future);
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.fail(e);
        }
        return future;
    }
}
