package channel;

import messaging.MessageReply;

/**
 * Handles a message that arrives on a channel; answers it once through the reply.
 */
public interface ChannelMessageHandler {
    void onMessage(Object message, MessageReply reply);
}
