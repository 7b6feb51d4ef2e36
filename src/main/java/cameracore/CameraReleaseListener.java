package cameracore;

import cameraimpl.CameraHandle;

/** Run when a camera is released: the last one to finish completes the registry's deinit future. */
public final class CameraReleaseListener implements Runnable {
    private final CameraRegistry registry;
    private final CameraHandle handle;

    public CameraReleaseListener(CameraRegistry registry, int kind, CameraHandle handle) {
        this.registry = registry;
        this.handle = handle;
    }

    @Override
    public void run() {
        synchronized (registry.lock) {
            registry.releasing.remove(handle);
            if (registry.releasing.isEmpty()) {
                registry.deinitCompleter.complete(null);
                registry.deinitCompleter = null;
                registry.deinitFuture = null;
            }
        }
    }
}
