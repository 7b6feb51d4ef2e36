package encoder;

import observable.StateValue;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** A state that observers hear of on their executors. */
public final class ObservableSource {
    public final Map<Object, Executor> observers = new LinkedHashMap<>();
    public StateValue value;

    public ObservableSource(StateValue value) {
        this.value = value;
    }
}
