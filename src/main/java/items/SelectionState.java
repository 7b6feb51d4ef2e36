package items;

/**
 * The id of the item currently selected in the owner's items.
 */
public final class SelectionState {
    public final ItemController owner;
    public String currentId;

    public SelectionState(ItemController owner) {
        this.owner = owner;
    }
}
