package cameracore;

import cameraimpl.UpdateEvent;

import java.util.function.Consumer;

/** Counts the updates handed on but not yet delivered; deliver() hands one to the target. */
public final class UpdateCounter {
    public final Object lock = new Object();
    public int pendingUpdates;
    public final Consumer<UpdateEvent> target;

    public UpdateCounter(Consumer<UpdateEvent> target) {
        this.target = target;
    }

    public void deliver(UpdateEvent event) {
        target.accept(event);
        synchronized (lock) {
            pendingUpdates--;
        }
    }
}
