package transport;

import java.util.Map;

/** An event to store and upload: its transport, time and metadata. */
public final class TransportEvent {
    public final String transportName;
    public final long eventMillis;
    public final Map<String, String> metadata;

    public TransportEvent(String transportName, long eventMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.metadata = metadata;
    }
}
