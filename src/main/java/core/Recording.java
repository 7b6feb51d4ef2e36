/*
 * Extends Stoppable with a capture request queue and an optional pipeline for the session config.
 * resetPipeline drops the pipeline and, unless keepRequests is true, clears the queued requests.
 * createPipeline builds a Pipeline record whose build turns its config and spec into a
 * CallbackResult.
 */
package core;

import java.util.Objects;

import capture.SessionBuilder;
import model.CallbackResult;
import model.StreamSpec;

/** An image capture use case: its request queue and the pipeline its session config comes from. */
public class Recording extends Stoppable {
    public final SessionBuilder sessionBuilder = new SessionBuilder();
    public Pipeline sessionConfigBuilder;

    public String getCameraId() {
        // This throws NullPointerException when no camera id is bound.
        return Objects.requireNonNull(camera);
    }

    public void resetPipeline(boolean keepRequests) {
        sessionConfigBuilder = null;
        if (!keepRequests) {
            sessionBuilder.requests.clear();
        }
    }

    public Pipeline createPipeline(String cameraId, StreamSpec config, Object spec) {
        return new Pipeline(cameraId, config, spec);
    }

    public record Pipeline(String cameraId, Object config, Object spec) {
        public CallbackResult build() {
            return new CallbackResult(config, spec);
        }
    }
}
