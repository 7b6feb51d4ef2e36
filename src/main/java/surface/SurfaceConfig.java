package surface;

import android.view.Surface;

import java.util.HashSet;
import java.util.Set;

import rendering.SurfaceOps;

/** A session's GL renderer: initialised once, on its GL thread, and the surfaces it draws to. */
public class SurfaceConfig {
    public boolean initialized;
    public Thread glThread;
    public ColorDynamicRange dynamicRange;
    public final Set<Surface> outputs = new HashSet<>();

    public void init(ColorDynamicRange range) {
        SurfaceOps.checkInitState(initialized, false);
        glThread = Thread.currentThread();
        dynamicRange = range;
        initialized = true;
    }

    public void unregisterOutputSurface(Surface surface, boolean unregister) {
        if (unregister) {
            outputs.remove(surface);
        }
    }
}
