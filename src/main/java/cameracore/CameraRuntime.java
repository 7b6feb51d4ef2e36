package cameracore;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The camera runtime: its cameras (cameraRegistry), the executor its work runs on, and its init retries (shutdownHook). */
public final class CameraRuntime {
    public final RetryHook shutdownHook = new RetryHook();
    public final CameraRegistry cameraRegistry = new CameraRegistry();
    public final Executor executor;

    public CameraRuntime(Executor executor) {
        this.executor = executor;
    }

    /** Pending retries of the initialization wait on handler; stop() drops them at shutdown. */
    public static final class RetryHook {
        public final Handler handler = new Handler(Looper.getMainLooper());

        public void stop() {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
