/*
 * Watches capture results for a stream-update tag whose value equals the completer's hash code. On
 * a match, it completes the completer and removes itself from the capture builder. The done flag
 * stops any further handling once it is set.
 */
package app.camerax.recorder;

import cameraimpl.SessionConfigBuilder;
import cameraimpl.TagBundle;
import completer.Releasable;

import java.util.concurrent.atomic.AtomicBoolean;

/** Completes the stream update when a capture result carries the completer's tag, then removes itself. */
public final class StreamUpdateCallback {
    private final AtomicBoolean done;
    private final Releasable completer;
    private final SessionConfigBuilder builder;

    public StreamUpdateCallback(AtomicBoolean done, Releasable completer, SessionConfigBuilder builder) {
        this.done = done;
        this.completer = completer;
        this.builder = builder;
    }

    public void onCaptureCompleted(TagBundle result) {
        if (done.get()) {
            return;
        }
        Object tag = result.tags.get("androidx.camera.video.VideoCapture.streamUpdate");
        // The callback is removed only if complete returns true and done was still false, so a
        // second matching result does not remove it twice.
        if (tag != null && (int) tag == completer.hashCode() && completer.complete(null) && !done.getAndSet(true)) {
            builder.captureBuilder.removeCaptureCallback(this);
        }
    }
}
