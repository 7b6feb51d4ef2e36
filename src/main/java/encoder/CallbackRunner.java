package encoder;

/** Kind 1: tells the callback that encoding started. */
public final class CallbackRunner implements Runnable {
    private final EncoderCallback callback;

    public CallbackRunner(EncoderCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onEncodeStart();
    }
}
