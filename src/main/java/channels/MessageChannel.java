package channels;

import channel.ChannelReply;

/**
 * A named channel on the messenger that messages to the Dart side go through.
 */
public final class MessageChannel {
    public final wc.f_2 messenger;
    public final String name;
    public final Codec codec;

    public MessageChannel(wc.f_2 messenger, String name, Codec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, ChannelReply reply) {
        messenger.send(name, message, reply);
    }
}
