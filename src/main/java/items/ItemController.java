package items;

/**
 * Shows items; changes to their saved state mark it dirty until the next refresh applies them.
 */
public final class ItemController {
    public final ItemManager manager = new ItemManager();
    public boolean dirty;
    public int revision;

    /** Applies pending changes: a dirty controller moves to its next revision. */
    public void refresh() {
        if (dirty) {
            dirty = false;
            revision++;
        }
    }
}
