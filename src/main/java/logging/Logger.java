/*
 * Sends an error with its tag and throwable to Android's Log.e.
 */
package logging;

import android.util.Log;

public final class Logger {
    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
