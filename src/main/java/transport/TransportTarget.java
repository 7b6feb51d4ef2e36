package transport;

/** A transport whose stored events are uploaded. */
public final class TransportTarget {
    public final String name;

    public TransportTarget(String name) {
        this.name = name;
    }
}
