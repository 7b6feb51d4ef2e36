/*
 * Stores the completer it is given on the session, in the field that kind selects, and returns a
 * label naming that future and the session.
 */
package app.camerax.recorder;

import completer.CompleterResolver;
import completer.Releasable;

/** Keeps a session's completer: kind 0 for ready-to-release, kind 1 for released. */
public final class SessionFutureResolver implements CompleterResolver {
    private final StreamController session;
    private final int kind;

    public SessionFutureResolver(StreamController session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(Releasable completer) {
        // Any kind other than 0 is treated as the released future.
        if (kind == 0) {
            session.completer = completer;
            return "ReadyToReleaseFuture " + session;
        }
        session.releasedCompleter = completer;
        return "ReleasedFuture " + session;
    }
}
