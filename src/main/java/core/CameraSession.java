package core;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds at most one pending request until a scheduled task submits it.
 */
public class CameraSession {
    public final Object lock = new Object();
    public Object scheduledTask;
    public PendingRequest pendingRequest;
    public final List<PendingRequest> submitted = new ArrayList<>();

    public void submit(PendingRequest request) {
        submitted.add(request);
    }
}
