package cameracore;

import cameraimpl.CameraHandle;
import completer.Releasable;
import completers.CompleterFuture;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The cameras in use by id, and those still being released; deinitFuture finishes when the last is released. */
public final class CameraRegistry {
    public final Object lock = new Object();
    public final Map<String, CameraHandle> cameras = new LinkedHashMap<>();
    public final Set<CameraHandle> releasing = new HashSet<>();
    public CompleterFuture deinitFuture;
    public Releasable deinitCompleter;
}
