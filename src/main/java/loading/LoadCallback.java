/*
 * Invoked when a load completes, is canceled or fails; the RetryAction returned on error decides
 * whether the load is retried.
 */
package loading;

import java.io.IOException;

/** Hears how a load ends. */
public interface LoadCallback {
    void onLoadCompleted(LoadTask loadable, long elapsedMs, long durationMs);

    void onLoadCanceled(LoadTask loadable, long elapsedMs, long durationMs, boolean released);

    RetryAction onLoadError(LoadTask loadable, long elapsedMs, long durationMs, IOException error, int errorCount);
}
