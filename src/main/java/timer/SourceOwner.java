/*
 * Holds a single mutable boolean, which is false until some caller sets it.
 */
package timer;

public class SourceOwner {
    public boolean flushRequested;
}
