/*
 * A supplier interface whose get() returns an untyped object each time it is asked.
 */
package providers;

public interface ContextProvider {
    Object get();
}
