package camera;

import android.util.Log;

public class ErrorReporter {
    /** Logs the failure of the callback named by label. */
    public static void report(String label, Throwable error) {
        Log.e("ErrorReporter", label + " failed", error);
    }
}
