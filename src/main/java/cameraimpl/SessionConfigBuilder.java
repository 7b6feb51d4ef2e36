package cameraimpl;

import java.util.ArrayList;
import java.util.List;

/** Builds a capture session's config; captureBuilder holds the repeating request's tags and callbacks. */
public final class SessionConfigBuilder {
    public final CaptureBuilder captureBuilder = new CaptureBuilder();

    public static final class CaptureBuilder {
        public final TagBundle tagBundle = new TagBundle();
        public final List<Object> callbacks = new ArrayList<>();

        public void addCaptureCallback(Object callback) {
            callbacks.add(callback);
        }

        public void removeCaptureCallback(Object callback) {
            callbacks.remove(callback);
        }
    }
}
