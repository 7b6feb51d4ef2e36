package errors;

/** The error a pigeon call fails with: a code, a message and details. */
public final class ErrorFactory extends RuntimeException {
    public final String code;
    public final Object details;

    private ErrorFactory(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    public static ErrorFactory create(String code, String message, Object details) {
        return new ErrorFactory(code, message, details);
    }
}
