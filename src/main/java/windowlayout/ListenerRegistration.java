package windowlayout;

import java.lang.reflect.Method;

/** A window layout listener added to a component: removeMethod.invoke(component, listener) removes it. */
public final class ListenerRegistration {
    public final Method removeMethod;
    public final Object component;
    public final Object listener;

    public ListenerRegistration(Method removeMethod, Object component, Object listener) {
        this.removeMethod = removeMethod;
        this.component = component;
        this.listener = listener;
    }
}
