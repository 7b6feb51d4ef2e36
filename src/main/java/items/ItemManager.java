package items;

import android.util.SparseArray;

/**
 * Keeps the items' saved states in its cache, by item id.
 */
public final class ItemManager {
    public final Cache cache = new Cache();

    public static final class Cache {
        public final SparseArray<SavedItemState> entries = new SparseArray<>();
    }
}
