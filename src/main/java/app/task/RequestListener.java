package app.task;

/** Names the party waiting on a monitored request, for the monitor's log. */
public final class RequestListener {
    public final String name;

    public RequestListener(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
