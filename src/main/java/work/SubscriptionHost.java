package work;

/** Schedules the upload of every transport target with stored events (store, scheduler), under the guard (source). */
public final class SubscriptionHost {
    public final Object source;
    public final Object store;
    public final Object scheduler;

    public SubscriptionHost(Object source, Object store, Object scheduler) {
        this.source = source;
        this.store = store;
        this.scheduler = scheduler;
    }
}
