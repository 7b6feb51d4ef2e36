/*
 * value must match kind, because both callbacks cast it: a VideoSetupState for kind 4 and a
 * RecorderImpl for any other kind. extra is ignored. Only kind 4 reacts to success.
 */
package media;

import app.camerax.recorder.ErrorCode;
import app.camerax.recorder.RecorderImpl;
import app.camerax.recorder.SwitchRunnable;
import app.camerax.recorder.VideoSetupState;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ea_2;
import encoder.MediaEncoder;
import futures.ResultCallback;

/** Kind 4: the video setup's encoder goes to the recorder, a failure is retried 3 times; other kinds: the recorder's audio callback. */
public final class VideoEncoderHost implements ResultCallback {
    public final Object value;
    private final int kind;

    public VideoEncoderHost(Object value, int kind, Object extra) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object encoder) {
        if (kind == 4) {
            ((VideoSetupState) value).done = true;
            ((VideoSetupState) value).recorder.videoEncoder = (MediaEncoder) encoder;
        }
    }

    @Override
    public void onFailure(Throwable error) {
        if (kind != 4) {
            ((RecorderImpl) value).sourceError = error;
            ((RecorderImpl) value).setError(ErrorCode.ERROR_SOURCE);
            return;
        }
        VideoSetupState setup = (VideoSetupState) value;
        ea_2.d("Recorder", "VideoEncoder Setup error: " + error, error);
        // Counting from retryCount, a setup at 0 schedules a retry on the recorder's serial
        // executor for each of its first three failures; the fourth failure ends setup with
        // ERROR_ENCODER.
        if (setup.retryCount < 3) {
            setup.retryCount++;
            setup.recorder.sequentialExecutor.execute(new SwitchRunnable(this, 1));
        } else {
            // done is set here as on success, so the setup does not stay pending once retries run
            // out.
            setup.done = true;
            setup.recorder.setError(ErrorCode.ERROR_ENCODER);
        }
    }
}
