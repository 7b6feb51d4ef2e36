package items;

/**
 * The saved state of an item.
 */
public final class SavedItemState {
}
