package cameraimpl;

import completer.Releasable;
import completers.CompleterFuture;

/** A camera in use; the future of release() finishes once the camera is closed (closed). */
public class CameraHandle {
    public final Releasable closed = new Releasable();

    public CompleterFuture release() {
        // No camera device is here to report its close, so releasing the camera closes it.
        closed.complete(null);
        return new CompleterFuture(closed.future);
    }
}
