/*
 * Takes a single value of any type and returns nothing.
 */
package function;

public interface Consumer {
    void accept(Object value);
}
