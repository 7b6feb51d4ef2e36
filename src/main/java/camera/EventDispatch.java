/*
 * Sends a payload's error code, message and details to the target when an error is set; otherwise
 * it sends the value as success.
 */
package camera;

public final class EventDispatch {
    private EventDispatch() {
    }

    public static void dispatch(EventPayload payload, EventTarget target) {
        if (payload.error != null) {
            target.error(payload.error.code, payload.error.errorMessage, payload.error.details);
        } else {
            target.success(payload.value);
        }
    }
}
