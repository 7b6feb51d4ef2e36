package androidx.camera.core;

/** Stand-in for CameraX's CameraInfo: the information of one camera. */
public interface CameraInfo {
}
