/*
 * Holds one constant int, zero, as a public static field.
 */
package camera;

public final class PigeonResults {
    public static final int marker = 0;
}
