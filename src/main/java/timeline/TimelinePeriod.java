package timeline;

/** A period of the timeline, filled in by whoever looks it up. */
public final class TimelinePeriod {
    public Object uid;
}
