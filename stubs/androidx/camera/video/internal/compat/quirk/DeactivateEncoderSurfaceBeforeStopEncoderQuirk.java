package androidx.camera.video.internal.compat.quirk;

/**
 * Stand-in for the CameraX device quirk of that name (present when registered in quirks.QuirkRegistry).
 */
public final class DeactivateEncoderSurfaceBeforeStopEncoderQuirk implements quirk.AsyncResult {
}
