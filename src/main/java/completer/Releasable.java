package completer;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;

/**
 * The completer of one future: completes or fails it once, and tells of its cancellation.
 */
public final class Releasable {
    public final SettableFuture<Object> future = SettableFuture.create();

    public boolean complete(Object value) {
        return future.set(value);
    }

    public boolean fail(Throwable error) {
        return future.setException(error);
    }

    public void addCancellationListener(Runnable listener, Executor executor) {
        future.addListener(() -> {
            if (future.isCancelled()) {
                listener.run();
            }
        }, executor);
    }
}
