/*
 * A checked exception carrying a message and its cause.
 */
package core;

public class AbortException extends Exception {
    public AbortException(String message, Throwable cause) {
        super(message, cause);
    }
}
