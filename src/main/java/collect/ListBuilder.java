/*
 * Accumulates items in an ArrayList. Add returns the builder for chaining, and build copies the
 * current items into a FrozenList, so later adds leave a built list unchanged.
 */
package collect;

import java.util.ArrayList;
import java.util.List;

/** Collects items for a frozen list. */
public class ListBuilder {
    public final List<Object> items = new ArrayList<>();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public FrozenList build() {
        return new FrozenList(items.toArray());
    }
}
