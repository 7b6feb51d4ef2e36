package events;

/** The delegate events are handed to. */
public interface EventDelegate {
}
