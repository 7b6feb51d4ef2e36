package tasks;

import com.google.common.util.concurrent.SettableFuture;

/** The task a remote call completes or fails. */
public final class TaskSource {
    public final SettableFuture<Object> future = SettableFuture.create();
}
