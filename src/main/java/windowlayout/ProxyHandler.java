/*
 * Answers calls on a dynamic proxy. accept casts its single argument to the wrapped class and
 * passes it to the consumer. equals, hashCode and toString use the proxy's identity, and any other
 * method throws.
 */
package windowlayout;

import checks.ClassReference;
import consumers.InfoConsumer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Backs a proxy of java.util.function.Consumer: hands each accepted value of the type to the consumer. */
public final class ProxyHandler implements InvocationHandler {
    private final ClassReference type;
    private final InfoConsumer consumer;

    public ProxyHandler(ClassReference type, InfoConsumer consumer) {
        this.type = type;
        this.consumer = consumer;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                // A value of another type makes cast throw ClassCastException before the consumer
                // sees it.
                consumer.accept(type.type.cast(args[0]));
                return null;
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "Consumer proxy of " + consumer;
            default:
                throw new UnsupportedOperationException("Unexpected method call " + method);
        }
    }
}
