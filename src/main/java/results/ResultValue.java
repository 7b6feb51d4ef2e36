package results;

/** A result value. */
public interface ResultValue {
}
