package androidx.activity;

/** Stand-in for androidx.activity.FullyDrawnReporter: a(r) reports once no reporter is left. */
public class p_2 {
    public int reporters;
    public boolean reported;

    public static void a(p_2 reporter) {
        if (reporter.reporters == 0) {
            reporter.reported = true;
        }
    }
}
