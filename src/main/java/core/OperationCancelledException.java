package core;

/** An operation was cancelled before it finished. */
public class OperationCancelledException extends Exception {
    public OperationCancelledException(String message) {
        super(message);
    }
}
