/*
 * Maps one untyped value to another.
 */
package functions;

public interface ValueMapper {
    Object apply(Object value);
}
