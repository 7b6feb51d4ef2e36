/*
 * One shared static int value, zero until some caller stores into it.
 */
package plugin;

public final class Sizes {
    public static int value;
}
