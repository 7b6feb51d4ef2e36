package cameracore;

import completer.CompleterResolver;
import completer.Releasable;

/** The camera registry's deinit resolver: keeps the completer that the last camera release completes. */
public final class DeinitResolver implements CompleterResolver {
    private final CameraRegistry registry;

    public DeinitResolver(CameraRegistry registry, int kind) {
        this.registry = registry;
    }

    @Override
    public Object attachCompleter(Releasable completer) {
        synchronized (registry.lock) {
            registry.deinitCompleter = completer;
        }
        return "CameraRepository-deinit";
    }
}
