package od;

/** Stand-in for kotlin.Result: t is the value, or a Failure holding the error. */
public final class g_2 {
    public final Object t;

    public g_2(Object t) {
        this.t = t;
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
