package capture;

import completer.Releasable;
import completers.CompleterFuture;
import futures.ResultCallback;

import java.util.ArrayDeque;

/**
 * Issues capture requests one at a time; aborted requests go back to the front of the queue. Each
 * request is the callback that hears its outcome.
 */
public class SessionBuilder {
    public final ArrayDeque<Object> requests = new ArrayDeque<>();
    public boolean paused;
    public RequestTracker currentTracker;

    public void onAborted(Object request) {
        requests.addFirst(request);
    }

    public void resume() {
        paused = false;
        if ((currentTracker == null || currentTracker.completion.isDone()) && !requests.isEmpty()) {
            Object request = requests.poll();
            currentTracker = new RequestTracker(this, request);
            // The capture stays pending until the camera device answers it or it is aborted.
            currentTracker.pendingFuture = new CompleterFuture(new Releasable().future);
            currentTracker.resultCallback = (ResultCallback) request;
        }
    }
}
