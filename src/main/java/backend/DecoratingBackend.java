package backend;

import backends.TransportBackend;
import transport.TransportEvent;

import java.util.HashMap;
import java.util.Map;

/** A backend that adds its own metadata to each event before it is stored. */
public final class DecoratingBackend implements TransportBackend {
    private final Map<String, String> extras;

    public DecoratingBackend(Map<String, String> extras) {
        this.extras = extras;
    }

    public TransportEvent decorate(TransportEvent event) {
        Map<String, String> metadata = new HashMap<>(event.metadata);
        metadata.putAll(extras);
        return new TransportEvent(event.transportName, event.eventMillis, metadata);
    }
}
