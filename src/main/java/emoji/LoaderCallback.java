/*
 * Wraps the callback of one font-metadata load so that the thread pool that ran the load is not
 * left running after the outcome is delivered.
 */
package emoji;

import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Hands the loader's outcome on to the callback, then shuts down the loading executor.
 */
public final class LoaderCallback extends jd_2 {
    final jd_2 callback;
    final ThreadPoolExecutor executor;

    public LoaderCallback(jd_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void a(Throwable error) {
        try {
            callback.a(error);
        } finally {
            // Done in finally, so the pool shuts down even if the wrapped callback throws.
            executor.shutdown();
        }
    }

    @Override
    public void b(Object metadata) {
        try {
            callback.b(metadata);
        } finally {
            executor.shutdown();
        }
    }
}
