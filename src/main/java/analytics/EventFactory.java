package analytics;

/**
 * The call that an analytics event makes on each listener, chosen by kind (7: the player was released).
 */
public final class EventFactory {
    public final int kind;

    public EventFactory(int kind) {
        this.kind = kind;
    }
}
