package cameracore;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A source of surfaces: config keeps every update listener added, activeListeners those still told. */
public class SurfaceSource {
    public final Config config = new Config();
    public final Set<Object> activeListeners = new LinkedHashSet<>();

    public static final class Config {
        public final List<Object> updateListeners = new ArrayList<>();
    }
}
