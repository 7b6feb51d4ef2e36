package futureutils;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import completers.CompleterFuture;
import futures.ResultCallback;
import immediate.ImmediateFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureUtils {
    private FutureUtils() {
    }

    /**
     * Hands the future's value or error to the callback on the executor once it is done.
     */
    public static void addCallback(ListenableFuture future, ResultCallback callback, Executor executor) {
        future.addListener(() -> {
            Object value;
            try {
                value = Futures.getDone(future);
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    /**
     * A view of the future whose cancellation does not reach the future itself.
     */
    public static CompleterFuture nonCancellable(ListenableFuture future) {
        return new CompleterFuture(Futures.nonCancellationPropagating(future));
    }

    public static CompleterFuture immediate(Object value) {
        return new ImmediateFuture(value);
    }
}
