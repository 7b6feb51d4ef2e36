/*
 * A single public static int that any code may read or set.
 */
package camera;

public final class Limits {
    public static int value;
}
