package tasks;

/** A finished task: its value, or the error it failed with. */
public final class TaskResult {
    private final Object value;
    private final Exception error;

    public TaskResult(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }

    public boolean succeeded() {
        return error == null;
    }

    public Object value() {
        return value;
    }

    public Exception error() {
        return error;
    }
}
