/*
 * Callback given a new Surface when the surface is updated.
 */
package app.camerax.recorder;

import android.view.Surface;

public interface SurfaceUpdateListener {
    void onSurfaceUpdate(Surface surface);
}
