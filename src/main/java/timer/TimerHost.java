package timer;

/**
 * Counts the time since the last flush of the output that outputRef holds.
 */
public class TimerHost {
    public long elapsedMs;
    public final Ref outputRef = new Ref();

    public static final class Ref {
        public Object value;
    }
}
