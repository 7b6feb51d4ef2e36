package audio;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

import media.VideoEncoderHost;

/** An audio source on its buffered stream; its work runs on executor, its callback on callbackExecutor. */
public class AudioSourceImpl {
    public Executor executor;
    public BufferedAudioStream stream;
    public AudioSourceState state = AudioSourceState.CONFIGURED;
    public Executor callbackExecutor;
    public VideoEncoderHost callback;
    public boolean timedOut;
    public boolean silenced;

    public void setState(AudioSourceState next) {
        state = next;
    }

    public void stopInternal() {
        stream.stream.stop();
    }

    /** The stream gave no data in time. */
    public void onTimeout() {
        if (callback != null) {
            TimeoutException error = new TimeoutException("The audio source timed out.");
            callbackExecutor.execute(() -> callback.onFailure(error));
        }
    }

    public void releaseInternal() {
        if (stream != null) {
            if (state == AudioSourceState.STARTED) {
                stopInternal();
            }
            stream.stream.release();
        }
        setState(AudioSourceState.RELEASED);
    }
}
