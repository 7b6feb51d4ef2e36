/*
 * Records whether start() has been called; start() only sets the flag, and nothing here clears it.
 */
package source;

public class SourceStarter {
    public boolean started;

    public void start() {
        started = true;
    }
}
