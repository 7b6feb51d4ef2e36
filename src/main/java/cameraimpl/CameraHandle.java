package cameraimpl;

import completer.Releasable;
import completers.CompleterFuture;

/** A camera in use; the future of release() finishes once the camera reports it is closed (closed). */
public class CameraHandle {
    public final Releasable closed = new Releasable();

    public CompleterFuture release() {
        return new CompleterFuture(closed.future);
    }
}
