/*
 * Finds, among the changed recording configurations, the one whose client session id matches the
 * stream's AudioRecord. It then posts that configuration's silenced flag to the stream's callback
 * on the callback executor.
 */
package audio;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

/** Hears the recording configurations and tells the stream's callback whether its client is silenced. */
public final class RecordingCallback extends AudioManager.AudioRecordingCallback {
    private final AudioStreamImpl stream;

    public RecordingCallback(AudioStreamImpl stream) {
        this.stream = stream;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        for (AudioRecordingConfiguration config : configs) {
            if (config.getClientAudioSessionId() == stream.audioRecord.getAudioSessionId()) {
                boolean silenced = config.isClientSilenced();
                stream.callbackExecutor.execute(() -> stream.callback.onSilenceStateChanged(silenced));
                // Only the first matching configuration is reported, and with no match nothing is
                // posted.
                return;
            }
        }
    }
}
