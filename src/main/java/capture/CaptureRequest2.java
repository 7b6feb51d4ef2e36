package capture;

/**
 * A capture session's request state; activeTracker follows the request in flight.
 */
public class CaptureRequest2 {
    public RequestTracker activeTracker;
}
