package app.task;

import com.google.common.util.concurrent.MoreExecutors;

import completers.CompleterFuture;

import java.util.ArrayList;
import java.util.List;

/** Keeps the requests still pending; each leaves the list once its future is done. */
public final class RequestMonitor {
    public final List<Object> pendingRequests = new ArrayList<>();

    public void track(RequestListener listener, CompleterFuture request) {
        pendingRequests.add(request);
        request.addListener(new DispatchingTask(this, listener, request, 0), MoreExecutors.directExecutor());
    }
}
