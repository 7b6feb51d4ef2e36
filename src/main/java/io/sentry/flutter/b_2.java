package io.sentry.flutter;

import cameracore.CameraRegistry;
import completer.CompleterResolver;
import completer.Releasable;

/** The camera registry's deinit resolver: keeps the completer that the last camera release completes. */
public final class b_2 implements CompleterResolver {
    private final CameraRegistry registry;

    public b_2(CameraRegistry registry, int kind) {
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
