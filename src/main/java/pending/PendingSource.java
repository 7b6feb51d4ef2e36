package pending;

/** Something that yields pending results. */
public interface PendingSource {
}
