package camera;

import channel.ChannelReply;
import errors.ErrorFactory;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Turns the Dart side's answer to a pigeon message into the callback's Result (od.g_2): a list of
 * code, message and details is an error, any other list success, and no list a channel error.
 */
public final class CallbackAdapter implements ChannelReply {
    public final Function1 callback;

    public CallbackAdapter(Function1 callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void reply(Object reply) {
        List list = reply instanceof List ? (List) reply : null;
        Object result = kotlin.Unit.INSTANCE;
        if (list == null) {
            result = new od.g_2.Failure(ErrorFactory.create("channel-error",
                    "Unable to establish connection on channel.", ""));
        } else if (list.size() > 1) {
            result = new od.g_2.Failure(ErrorFactory.create((String) list.get(0), (String) list.get(1),
                    list.size() > 2 ? list.get(2) : null));
        }
        callback.invoke(new od.g_2(result));
    }
}
