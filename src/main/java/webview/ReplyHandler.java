package webview;

import channel.ChannelReply;

import java.util.List;

import replies.ReplyCallback;

/**
 * Turns the Dart side's answer to a WebViewClient event (kind 8: onReceivedClientCertRequest, 9:
 * requestLoading) into the callback's outcome: an error list or no answer fails it.
 */
public final class ReplyHandler implements ChannelReply {
    final ReplyCallback callback;
    final int kind;

    public ReplyHandler(ReplyCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void reply(Object answer) {
        if (!(answer instanceof List<?> list)) {
            String channel = "dev.flutter.pigeon.webview_flutter_android.WebViewClient."
                    + (kind == 8 ? "onReceivedClientCertRequest" : "requestLoading");
            callback.invoke(new IllegalStateException("channel-error: Unable to establish connection on channel: '" + channel + "'."));
        } else if (list.size() > 1) {
            callback.invoke(new IllegalStateException(list.get(0) + ": " + list.get(1)));
        } else {
            callback.invoke(null);
        }
    }
}
