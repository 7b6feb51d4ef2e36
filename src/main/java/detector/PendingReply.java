package detector;

import messaging.MessageReply;

import java.util.Arrays;
import java.util.List;

/** A reply that waits for a task: it is sent with the task's value in front of arguments, or failed. */
public final class PendingReply {
    public final MessageReply reply;
    public final List<Object> arguments;
    public final int kind;

    public PendingReply(MessageReply reply, List<Object> arguments, int kind) {
        this.reply = reply;
        this.arguments = arguments;
        this.kind = kind;
    }

    public void fail(Throwable error) {
        reply.send(Arrays.asList(error.getClass().getSimpleName(), error.toString(), null));
    }
}
