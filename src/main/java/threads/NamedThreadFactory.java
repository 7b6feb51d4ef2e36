/*
 * Each thread it makes gets the same name and priority. Threads are returned unstarted and inherit
 * daemon status from the creating thread. setPriority throws if the priority lies outside Thread's
 * allowed range.
 */
package threads;

import java.util.concurrent.ThreadFactory;

/** Makes threads with the given name and priority. */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final int priority;

    public NamedThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setPriority(priority);
        return thread;
    }
}
