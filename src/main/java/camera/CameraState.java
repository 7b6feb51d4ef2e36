/*
 * States of opening a camera, from pending open to opened.
 */
package camera;

public enum CameraState {
    PENDING_OPEN, OPENING, OPENING_WITH_ERROR, OPENED
}
