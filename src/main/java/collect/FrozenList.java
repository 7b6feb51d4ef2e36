package collect;

/** The unmodifiable list a ListBuilder builds. */
public final class FrozenList extends ActivityHost {
    FrozenList(Object[] items) {
        super(items);
    }
}
