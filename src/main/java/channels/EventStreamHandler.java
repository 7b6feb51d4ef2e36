package channels;

/** Starts and stops an event stream to the Dart side. */
public interface EventStreamHandler {
    void onListen(NetworkStateListener listener);

    void onCancel();
}
