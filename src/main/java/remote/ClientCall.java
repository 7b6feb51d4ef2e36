package remote;

/** A call to run on a connected client, completing the given task. */
public interface ClientCall {
    void accept(Object client, Object completion);
}
