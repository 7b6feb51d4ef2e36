/*
 * A checked exception that carries an encoder failure's message and cause.
 */
package encoder;

public class EncoderException extends Exception {
    public EncoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
