package guard;

/** A block run under the guard (eventstore.Subscriber). */
public interface GuardedBlock {
    Object execute();
}
