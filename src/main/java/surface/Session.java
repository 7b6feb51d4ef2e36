package surface;

import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

/** A surface processor's session: its renderer and the output surfaces by holder. */
public class Session {
    public final SurfaceConfig renderer = new SurfaceConfig();
    public final Map<SurfaceHolder, Surface> outputSurfaces = new HashMap<>();
    public boolean isReleased;
}
