package capture;

/**
 * A capture session's request state; activeTracker follows the request in flight.
 */
public class CaptureSession {
    public RequestTracker activeTracker;
}
