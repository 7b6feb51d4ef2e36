package app.task;

import cameraimpl.SessionConfigBuilder;

import java.util.concurrent.atomic.AtomicBoolean;

/** Kind 2 (the only one): on cancellation, removes the stream-update callback unless the update is already done. */
public final class TaskRunnable implements Runnable {
    private final AtomicBoolean done;
    private final SessionConfigBuilder builder;
    private final Object callback;

    public TaskRunnable(AtomicBoolean done, SessionConfigBuilder builder, Object callback, int kind) {
        this.done = done;
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!done.getAndSet(true)) {
            builder.captureBuilder.removeCaptureCallback(callback);
        }
    }
}
