package camera;

/** A call's outcome made from a Result's value (od.g_2.t): its value, or the error it failed with. */
public class AsyncResult {
    public final boolean failed;
    public final Throwable error;
    public final Object value;

    public AsyncResult(Object result) {
        failed = result instanceof od.g_2.Failure;
        error = failed ? ((od.g_2.Failure) result).exception : null;
        value = failed ? null : result;
    }
}
