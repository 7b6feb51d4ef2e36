package capture;

import java.util.ArrayDeque;

/** Issues capture requests one at a time; aborted requests go back to the front of the queue. */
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
            currentTracker = new RequestTracker(this, requests.poll());
        }
    }
}
