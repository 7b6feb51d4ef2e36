/*
 * A callback for new values or an error from observed state.
 */
package cameracore;

public interface StateObserver {
    void onNewData(Object value);

    void onError(Throwable error);
}
