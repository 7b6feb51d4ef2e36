/*
 * Holds one public static int field, zero by default and freely writable.
 */
package plugin;

public final class Hints {
    public static int value;
}
