package camera;

/**
 * A scheduled reopen of its camera.
 */
public class CameraDeviceHolder {
    public final Camera camera;

    public CameraDeviceHolder(Camera camera) {
        this.camera = camera;
    }

    public static class Camera {
        public CameraState state = CameraState.PENDING_OPEN;
        public boolean available;
        public int reopenCount;

        /**
         * Opens when the camera is available, else waits in PENDING_OPEN. A call that is not a
         * scheduled reopen starts the reopen count over.
         */
        public void tryOpen(boolean fromScheduledReopen) {
            if (!fromScheduledReopen) {
                reopenCount = 0;
            }
            state = available ? CameraState.OPENING : CameraState.PENDING_OPEN;
        }
    }
}
