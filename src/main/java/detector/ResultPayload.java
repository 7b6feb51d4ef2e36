package detector;

/** A detector's result payload. */
public final class ResultPayload {
}
