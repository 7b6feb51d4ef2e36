package camera;

/**
 * The identifier whose strong reference the Dart side is asked to remove.
 */
public final class ReferenceRemoval {
    public final long identifier;

    public ReferenceRemoval(long identifier) {
        this.identifier = identifier;
    }
}
