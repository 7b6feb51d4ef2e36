package encoder;

import cameracore.StateObserver;
import observable.StateValue;

/** Kind 2: hands the state to the observer, as data or as its error. */
public final class ObserverNotification implements Runnable {
    private final StateObserver observer;
    private final StateValue state;

    public ObserverNotification(StateObserver observer, int kind, StateValue state) {
        this.observer = observer;
        this.state = state;
    }

    @Override
    public void run() {
        if (state.error != null) {
            observer.onError(state.error);
        } else {
            observer.onNewData(state.value);
        }
    }
}
