package cameracore;

import java.util.List;

/**
 * Hands the outcome of a camera query, its result list or its error, to the callback.
 */
public final class ResultDispatcher {
    public final Callback callback;

    public ResultDispatcher(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onResult(List result);

        void onError(Throwable error);
    }
}
