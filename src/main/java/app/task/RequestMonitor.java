package app.task;

import com.google.android.gms.internal.mlkit_vision_face_bundled.fd_2;

import completers.CompleterFuture;

import java.util.ArrayList;
import java.util.List;

/** Keeps the requests still pending; each leaves the list once its future is done. */
public final class RequestMonitor {
    public final List<Object> pendingRequests = new ArrayList<>();

    public void track(RequestListener listener, CompleterFuture request) {
        pendingRequests.add(request);
        request.addListener(new DispatchingTask(this, listener, request, 0), fd_2.a());
    }
}
