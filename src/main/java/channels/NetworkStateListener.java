package channels;

/** The Dart side's sink of network state events. */
public interface NetworkStateListener {
    void success(Object event);
}
