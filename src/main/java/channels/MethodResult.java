package channels;

/** The answer to a method call from the Dart side. */
public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);
}
