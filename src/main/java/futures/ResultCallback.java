package futures;

/**
 * Hears the outcome of a future, through FutureUtils.addCallback.
 */
public interface ResultCallback {
    void onSuccess(Object value);

    void onFailure(Throwable error);
}
