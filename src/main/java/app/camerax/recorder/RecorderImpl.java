package app.camerax.recorder;

import com.google.common.util.concurrent.MoreExecutors;
import completers.CompleterFuture;
import encoder.EncoderFactory;
import encoder.MediaEncoder;
import encoder.ObservableSource;
import encoder.VideoEncoderConfig;
import executors.SerialExecutor;
import futureutils.FutureUtils;
import observable.StateValue;
import source.SourceHolder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The recorder: its encoder session and encoder, its output spec and camera encoder profiles, and its errors. */
public class RecorderImpl {
    public Throwable sourceError;
    public ErrorCode error;
    public boolean finished;
    public boolean persistentRecording;
    public boolean dataSpaceQuirkEnabled;
    public Executor executor = MoreExecutors.directExecutor();
    public Executor sequentialExecutor = new SerialExecutor(executor);
    public EncoderFactory encoderFactory = MediaEncoder::new;
    public final ObservableSource outputSpecSource = new ObservableSource(new StateValue(new OutputSpec(null, new VideoOutputSpec(null)), null));
    public final List videoCapabilities = new ArrayList();
    public VideoEncoderConfig videoEncoderConfig;
    public StreamController encoderSession = new StreamController(encoderFactory, sequentialExecutor, executor);
    public MediaEncoder videoEncoder;

    public static Object requireValue(ObservableSource source) {
        if (source.value.error != null) {
            throw new IllegalStateException(source.value.error);
        }
        return source.value.value;
    }

    /** Tells the encoder its source stopped; a flushed encoder is then stopped and reset for a new surface. */
    public static void deactivateEncoderSurface(SourceHolder holder) {
        holder.sourceStopped = true;
        if (holder instanceof MediaEncoder && ((MediaEncoder) holder).skipReset) {
            ((MediaEncoder) holder).mediaCodec.stop();
            ((MediaEncoder) holder).reset();
        }
    }

    public boolean isPersistentRecordingInProgress() {
        return persistentRecording && !finished;
    }

    /** The release of the current session, which a new setup waits for. */
    public CompleterFuture getPendingFuture() {
        return encoderSession.releasedFuture == null ? FutureUtils.immediate(null) : encoderSession.releasedFuture;
    }

    public void setError(ErrorCode code) {
        error = code;
    }

    public void finishRecording(boolean withError) {
        finished = true;
    }
}
