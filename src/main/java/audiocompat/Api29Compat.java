/*
 * Static pass-throughs to AudioRecord's recording-callback register and unregister methods, which
 * Android provides from API level 29.
 */
package audiocompat;

import android.media.AudioManager;
import android.media.AudioRecord;

import java.util.concurrent.Executor;

/** AudioRecord calls of API 29. */
public final class Api29Compat {
    /**
     * Private so the class holds static helpers only.
     */
    private Api29Compat() {
    }

    public static void registerRecordingCallback(AudioRecord record, Executor executor, AudioManager.AudioRecordingCallback callback) {
        record.registerAudioRecordingCallback(executor, callback);
    }

    public static void unregisterRecordingCallback(AudioRecord record, AudioManager.AudioRecordingCallback callback) {
        record.unregisterAudioRecordingCallback(callback);
    }
}
