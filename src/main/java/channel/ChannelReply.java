package channel;

/**
 * Receives the other side's answer to a message sent on a channel; null when nobody answered.
 */
public interface ChannelReply {
    void reply(Object reply);
}
