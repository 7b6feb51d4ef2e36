/*
 * Serves two roles, picked by which interface method is called. As a resolver, it builds the
 * session's encoder, hands the encoder's input surface to the surface request and completes the
 * future with the encoder. As a guarded block, it writes the event as a row in the events table
 * and schedules an upload for its transport.
 */
package app.camerax.recorder;

import android.content.ContentValues;
import completer.CompleterResolver;
import completer.Releasable;
import encoder.MediaEncoder;
import encoder.SurfaceEncoderInput;
import encoder.VideoEncoderConfig;
import guard.GuardedBlock;
import org.json.JSONObject;
import scheduling.TransportScheduler;
import surface.VideoSurface;
import transport.TransportEvent;
import transport.TransportTarget;

/** Kind 0 (resolver): makes the session's encoder for the request; kind 2 (guarded block): stores the event for upload. */
public final class DeferredCall implements CompleterResolver, GuardedBlock {
    private final Object target;
    private final Object argument;
    private final Object value;

    public DeferredCall(Object target, Object argument, Object value, int kind) {
        this.target = target;
        this.argument = argument;
        this.value = value;
    }

    @Override
    public Object attachCompleter(Releasable completer) throws Exception {
        StreamController session = (StreamController) target;
        // The encoder must exist before its input surface can be given to the surface request on
        // the next line.
        session.encoder = session.encoderFactory.create(session.sequentialExecutor, (VideoEncoderConfig) value);
        ((VideoSurface) argument).provideSurface(((SurfaceEncoderInput) session.encoder.input).surface);
        // READY is set only after the surface has been provided, so an exception from either step
        // above leaves the session in its earlier state.
        session.state = EncoderSessionState.READY;
        completer.complete(session.encoder);
        return "ConfigureVideoEncoderFuture " + session;
    }

    @Override
    public Object execute() {
        TransportScheduler scheduler = (TransportScheduler) target;
        TransportEvent event = (TransportEvent) value;
        ContentValues row = new ContentValues();
        row.put("timestamp_ms", event.eventMillis);
        row.put("transport_name", event.transportName);
        // The metadata map is stored as the text of one JSON object, for example {"k":"v"}.
        row.put("metadata", new JSONObject(event.metadata).toString());
        scheduler.eventStore.getDatabase().insert("events", null, row);
        // Passing false keeps any upload already pending for this transport, so attempt 1 is
        // recorded only when none is pending.
        scheduler.uploads.schedule(new TransportTarget(event.transportName), 1, false);
        return null;
    }
}
