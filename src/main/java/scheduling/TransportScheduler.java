/*
 * Groups what event scheduling needs: the guard, the SQL event store, the upload scheduler, a
 * class-wide logger, and a mutable map from backend name to TransportBackend that starts empty and
 * is keyed by name.
 */
package scheduling;

import app.camerax.recorder.UploadScheduler;
import backends.TransportBackend;
import eventstore.SqlEventStore;
import eventstore.Subscriber;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/** Stores events for their backends, under the guard, and schedules their upload. */
public final class TransportScheduler {
    public static final Logger LOGGER = Logger.getLogger(TransportScheduler.class.getName());
    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    public final Subscriber guard;
    public final SqlEventStore eventStore;
    public final UploadScheduler uploads;

    public TransportScheduler(Subscriber guard, SqlEventStore eventStore, UploadScheduler uploads) {
        this.guard = guard;
        this.eventStore = eventStore;
        this.uploads = uploads;
    }
}
