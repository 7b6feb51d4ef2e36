package cameracore;

import android.view.Display;

import androidx.camera.core.CameraInfo;

/** Makes metering points for a camera from positions on a display of the given size. */
public final class DisplayPointFactory {
    public final Display display;
    public final CameraInfo cameraInfo;
    public final float width;
    public final float height;

    public DisplayPointFactory(Display display, CameraInfo cameraInfo, float width, float height) {
        this.display = display;
        this.cameraInfo = cameraInfo;
        this.width = width;
        this.height = height;
    }
}
