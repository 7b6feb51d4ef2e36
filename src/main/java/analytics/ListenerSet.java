package analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The analytics listeners; each event goes to every one until the set is released. */
public final class ListenerSet {
    public final List<Consumer<Object>> listeners = new ArrayList<>();
    private boolean released;

    public void send(Object event) {
        if (!released) {
            listeners.forEach(listener -> listener.accept(event));
        }
    }

    public void release() {
        released = true;
        listeners.clear();
    }
}
