/*
 * A future callback that ignores success. On failure it logs the error, marks the stream
 * controller as released, releases the controller's encoder if there is one, and completes both of
 * the controller's completers with null.
 */
package db;

import app.camerax.recorder.EncoderSessionState;
import app.camerax.recorder.StreamController;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ea_2;
import futures.ResultCallback;

/** Kind 3: a session whose configure failed is released at once. */
public final class SessionFutureCallback implements ResultCallback {
    private final StreamController session;

    public SessionFutureCallback(StreamController session, int kind) {
        this.session = session;
    }

    @Override
    public void onSuccess(Object value) {
    }

    @Override
    public void onFailure(Throwable error) {
        ea_2.d("VideoEncoderSession", "VideoEncoder configuration failed.", error);
        // The state is set before the completers run, so anything reacting to them already sees
        // RELEASED.
        session.state = EncoderSessionState.RELEASED;
        if (session.encoder != null) {
            session.encoder.release();
        }
        session.completer.complete(null);
        session.releasedCompleter.complete(null);
    }
}
