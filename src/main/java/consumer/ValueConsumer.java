/*
 * A callback that takes one value.
 */
package consumer;

public interface ValueConsumer {
    void accept(Object value);
}
