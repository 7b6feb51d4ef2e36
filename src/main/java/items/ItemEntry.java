package items;

/**
 * An item: its id and its saved state (null when it has none).
 */
public final class ItemEntry {
    final int id;
    final SavedItemState savedState;

    public ItemEntry(int id, SavedItemState savedState) {
        this.id = id;
        this.savedState = savedState;
    }

    public int getId() {
        return id;
    }

    public SavedItemState getSavedState() {
        return savedState;
    }
}
