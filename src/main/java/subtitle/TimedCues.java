/*
 * An immutable value that pairs a cue list with a start time and a duration, both in microseconds;
 * the cues end at startTimeUs plus durationUs.
 */
package subtitle;

import collect.ItemList;

/** Cues shown from startTimeUs for durationUs. */
public final class TimedCues {
    public final ItemList cues;
    public final long startTimeUs;
    public final long durationUs;

    public TimedCues(ItemList cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
