package cameracore;

import androidx.lifecycle.b0_2;

/**
 * A camera known by id, with the live data of its state (null when it has none).
 */
public final class CameraInfoEntry {
    final String cameraId;
    final b0_2 stateData;

    public CameraInfoEntry(String cameraId, b0_2 stateData) {
        this.cameraId = cameraId;
        this.stateData = stateData;
    }

    public String getCameraId() {
        return cameraId;
    }

    public b0_2 getStateData() {
        return stateData;
    }
}
