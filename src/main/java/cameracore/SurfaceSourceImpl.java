package cameracore;

import android.view.Surface;

import app.camerax.recorder.SurfaceUpdateListener;

import java.util.ArrayList;

/** A surface source that tells its active listeners of each new surface. */
public class SurfaceSourceImpl extends SurfaceSource {
    public Surface surface;

    public void update(Surface next) {
        surface = next;
        for (Object listener : new ArrayList<>(activeListeners)) {
            ((SurfaceUpdateListener) listener).onSurfaceUpdate(next);
        }
    }
}
