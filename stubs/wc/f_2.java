package wc;

import channel.ChannelMessageHandler;
import channel.ChannelReply;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Flutter engine's binary messenger, that is, for the Dart side: each message is
 * handed to the handler set for its channel and its answer is handed back to the sender's reply.
 * A channel with no handler answers null, as an unreachable channel does.
 */
public class f_2 {
    private final Map<String, ChannelMessageHandler> handlers = new HashMap<>();

    public void setMessageHandler(String channel, ChannelMessageHandler handler) {
        handlers.put(channel, handler);
    }

    public void send(String channel, Object message, ChannelReply reply) {
        ChannelMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            if (reply != null) {
                reply.reply(null);
            }
            return;
        }
        handler.onMessage(message, answer -> {
            if (reply != null) {
                reply.reply(answer);
            }
        });
    }
}
