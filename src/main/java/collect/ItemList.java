package collect;

import java.util.List;

/** An unmodifiable copy of a list (of cues). */
public final class ItemList extends ActivityHost {
    public ItemList(List<?> items) {
        super(items.toArray());
    }
}
