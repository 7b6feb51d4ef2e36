package camera;

/** The receiving end of an event stream. */
public interface EventTarget {
    void success(Object event);

    void error(String code, String message, Object details);
}
