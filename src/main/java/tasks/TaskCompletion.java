/*
 * Wraps a Guava SettableFuture. setResult completes it, and because set returns false once the
 * future is done, a second call throws.
 */
package tasks;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Completes a task once with its result.
 */
public final class TaskCompletion {
    public final SettableFuture<Object> task = SettableFuture.create();

    public void setResult(Object result) {
        if (!task.set(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
