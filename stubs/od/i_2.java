package od;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.Lazy (synchronized): the initializer runs once, on first getValue(). */
public final class i_2 {
    private Function0 initializer;
    private Object value;

    public i_2(Function0 initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
