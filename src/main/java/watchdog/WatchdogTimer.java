/*
 * Holds one volatile flag, so a write on one thread is seen by readers on other threads.
 */
package watchdog;

public class WatchdogTimer {
    public volatile boolean running;
}
