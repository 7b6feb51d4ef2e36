package callback;

/** Receives a successful result. */
public interface ResultCallback {
    void invoke(Object value);
}
