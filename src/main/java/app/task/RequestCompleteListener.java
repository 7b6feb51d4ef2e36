package app.task;

import completer.Releasable;

/** Waits for a capture request to complete; completer is set when its future is made. */
public class RequestCompleteListener {
    public Releasable completer;
}
