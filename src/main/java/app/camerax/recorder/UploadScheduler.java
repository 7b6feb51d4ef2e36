package app.camerax.recorder;

import transport.TransportTarget;

import java.util.LinkedHashMap;
import java.util.Map;

/** The uploads due: one per transport target with its attempt number; a forced one replaces a pending one. */
public class UploadScheduler {
    public final Map<String, Integer> pending = new LinkedHashMap<>();

    public void schedule(TransportTarget target, int attempt, boolean force) {
        if (force) {
            pending.put(target.name, attempt);
        } else {
            pending.putIfAbsent(target.name, attempt);
        }
    }
}
