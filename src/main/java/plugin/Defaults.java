/*
 * A single mutable static int shared by all callers, which starts at zero.
 */
package plugin;

public final class Defaults {
    public static int value;
}
