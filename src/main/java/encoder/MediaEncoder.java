/*
 * Owns one MediaCodec video encoder behind a small state machine. The constructor creates the
 * codec for the config's mime type, builds its MediaFormat and calls reset, which configures the
 * codec and hands a new input surface to the surface input. start moves CONFIGURED to STARTED,
 * pause moves STARTED to PAUSED, and release frees the codec; each change goes through setState,
 * which logs it.
 */
package encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ea_2;
import source.SourceHolder;
import java.io.IOException;
import java.util.concurrent.Executor;

/** A video encoder over a MediaCodec fed through its input surface; skipReset marks a codec flushed, not stopped. */
public class MediaEncoder extends SourceHolder {
    public final String tag = "VideoEncoder";
    public final MediaCodec mediaCodec;
    public final MediaFormat format;
    public final Object input = new SurfaceEncoderInput();
    public EncoderState state = EncoderState.CONFIGURED;
    public boolean alwaysStop;
    public boolean skipReset;

    public MediaEncoder(Executor executor, VideoEncoderConfig config) throws IOException {
        mediaCodec = MediaCodec.createEncoderByType(config.mimeType);
        format = config.toMediaFormat();
        reset();
    }

    /** Configures the codec anew, with a new input surface. */
    public void reset() {
        // Resetting first returns the codec to its uninitialized state, so configure is allowed
        // whatever state the codec was in.
        mediaCodec.reset();
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        sourceStopped = false;
        skipReset = false;
        ((SurfaceEncoderInput) input).update(mediaCodec.createInputSurface());
    }

    public void setState(EncoderState next) {
        ea_2.a(tag, "Transitioning encoder internal state: " + state + " --> " + next);
        state = next;
    }

    public void start() {
        // Only a CONFIGURED encoder starts; a call in any other state does nothing.
        if (state == EncoderState.CONFIGURED) {
            mediaCodec.start();
            skipReset = false;
            setState(EncoderState.STARTED);
        }
    }

    public void pause() {
        if (state == EncoderState.STARTED) {
            setState(EncoderState.PAUSED);
        }
    }

    public void release() {
        mediaCodec.release();
        setState(EncoderState.RELEASED);
    }
}
