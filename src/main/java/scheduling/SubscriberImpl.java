package scheduling;

import eventstore.Subscriber;
import guard.GuardedBlock;

/** The guard as the upload work sees it: subscribe() runs the block under it. */
public class SubscriberImpl extends Subscriber {
    public Object subscribe(GuardedBlock block) {
        return runGuarded(block);
    }
}
