package plugin;

/** The plugin's own name for a call's outcome. */
public final class CallResult extends camera.AsyncResult {
    public CallResult(Object result) {
        super(result);
    }
}
