/*
 * Holds one encoder session's mutable state: its state, surface request and encoder, plus the
 * futures and completers that signal ready-to-release and released. Other classes read and write
 * these fields directly; for example, the resolver that creates the encoder also sets state to
 * READY.
 */
package app.camerax.recorder;

import completer.Releasable;
import completers.CompleterFuture;
import encoder.EncoderFactory;
import encoder.MediaEncoder;
import surface.VideoSurface;

import java.util.concurrent.Executor;

/** A video encoder session for one surface request; completer sets readyToReleaseFuture, releasedCompleter releasedFuture. */
public final class StreamController {
    public final EncoderFactory encoderFactory;
    public final Executor sequentialExecutor;
    public final Executor executor;
    /**
     * Starts as NOT_INITIALIZED, and the encoder-creating resolver moves it to READY.
     */
    public EncoderSessionState state = EncoderSessionState.NOT_INITIALIZED;
    public VideoSurface surfaceRequest;
    public MediaEncoder encoder;
    public CompleterFuture readyToReleaseFuture;
    public CompleterFuture releasedFuture;
    public Releasable completer;
    public Releasable releasedCompleter;

    public StreamController(EncoderFactory encoderFactory, Executor sequentialExecutor, Executor executor) {
        this.encoderFactory = encoderFactory;
        this.sequentialExecutor = sequentialExecutor;
        this.executor = executor;
    }
}
