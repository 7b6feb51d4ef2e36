package items;

/**
 * Told of item selections; its holder's target is the selection state they change.
 */
public final class SelectionCallback {
    public final Holder holder;

    public SelectionCallback(Object target) {
        holder = new Holder(target);
    }

    public static final class Holder {
        public final Object target;

        Holder(Object target) {
            this.target = target;
        }
    }
}
