/*
 * A Runnable that carries a use case id with its new session config, config, stream spec and
 * capture types. When it runs with kind 2, it replaces the adapter's entry for that id with
 * itself.
 */
package camera;

import java.util.List;

import model.CallbackResult;

/** Kind 2: an attached use case takes the new session config, config, stream spec and capture types. */
public class CameraUseCaseTask implements Runnable {
    public final CameraUseCaseAdapter camera;
    public final String id;
    public final CallbackResult sessionConfig;
    public final UseCaseConfig config;
    public final Object streamSpec;
    public final List<?> captureTypes;
    public final int kind;

    public CameraUseCaseTask(CameraUseCaseAdapter camera, String id, CallbackResult sessionConfig,
            UseCaseConfig config, Object streamSpec, List<?> captureTypes, int kind) {
        this.camera = camera;
        this.id = id;
        this.sessionConfig = sessionConfig;
        this.config = config;
        this.streamSpec = streamSpec;
        this.captureTypes = captureTypes;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only an id that is already attached gets updated, so a use case detached before the task
        // runs is not re-added; other kinds do nothing.
        if (kind == 2 && camera.attached.containsKey(id)) {
            camera.attached.put(id, this);
        }
    }
}
