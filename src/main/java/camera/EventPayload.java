package camera;

/** An event for a stream: its value, or the error that ends it. */
public final class EventPayload {
    public final Object value;
    public final ChannelError error;

    public EventPayload(Object value, ChannelError error) {
        this.value = value;
        this.error = error;
    }
}
