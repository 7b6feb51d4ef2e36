package replies;

import android.util.Log;

/**
 * The outcome callback of a pigeon call; kind 10 (WebViewClient events, whose outcome nothing
 * waits for) only logs a failure.
 */
public final class ReplyCallback {
    public final int kind;

    public ReplyCallback(int kind) {
        this.kind = kind;
    }

    /** A null error means success. */
    public void invoke(Throwable error) {
        if (error != null) {
            Log.w("WebViewClient", "The Dart side failed the event", error);
        }
    }
}
