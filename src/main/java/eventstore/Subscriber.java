package eventstore;

import guard.GuardedBlock;

/** The guard: runs each block as a critical section, one at a time. */
public class Subscriber {
    public synchronized Object runGuarded(GuardedBlock block) {
        return block.execute();
    }
}
