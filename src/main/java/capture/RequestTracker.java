/*
 * Tracks one capture request from a SessionBuilder. Completion is a future over the tracker's own
 * completer, so completing that completer finishes completion, which SessionBuilder.resume checks
 * before it issues the next request.
 */
package capture;

import completer.Releasable;
import completers.CompleterFuture;
import futures.ResultCallback;

/** One issued capture request: its capture future and callback, and its completion. */
public class RequestTracker {
    public final SessionBuilder owner;
    public final Object request;
    public final Releasable completer = new Releasable();
    public final CompleterFuture completion = new CompleterFuture(completer.future);
    public CompleterFuture pendingFuture;
    public ResultCallback resultCallback;
    public boolean aborted, started;

    public RequestTracker(SessionBuilder owner, Object request) {
        this.owner = owner;
        this.request = request;
    }
}
