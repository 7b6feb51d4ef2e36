/*
 * Holds a single mutable int count.
 */
package counter;

public class ReferenceCounter {
    public int count;
}
