package collect;

import java.util.AbstractList;
import java.util.Collection;

/** An unmodifiable list. */
public class ActivityHost extends AbstractList<Object> {
    private final Object[] items;

    ActivityHost(Object[] items) {
        this.items = items;
    }

    /** The list itself when it already is one of these, else an unmodifiable copy. */
    public static ActivityHost copyOf(Collection<?> items) {
        return items instanceof ActivityHost ? (ActivityHost) items : new ActivityHost(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
