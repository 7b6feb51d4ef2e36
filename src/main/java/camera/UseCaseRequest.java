package camera;

import model.CallbackResult;

/** A use case the camera attaches (MeteringRepeating here), with its configs and callbacks. */
public class UseCaseRequest {
    public CallbackResult sessionConfig;
    public Object cameraCallback, useCaseConfig, captureSession;

    public CallbackResult buildSessionConfig() {
        return new CallbackResult(useCaseConfig, null);
    }
}
