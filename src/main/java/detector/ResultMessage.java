package detector;

/** A detector's result message. */
public final class ResultMessage {
}
