/*
 * Holds one mutable static int, shared process-wide, which is zero until assigned.
 */
package plugin;

public final class Codes {
    public static int value;
}
