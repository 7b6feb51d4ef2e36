package messaging;

/**
 * Sends the answer to a received message back to its sender.
 */
public interface MessageReply {
    void send(Object reply);
}
