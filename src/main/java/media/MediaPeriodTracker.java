package media;

import collect.ActivityHost;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import mediasource.MediaPeriodKey;
import timeline.PlayerHandle;
import timeline.TimelinePeriod;

/** The player's queue of media periods, its playing, reading and current ones, and the timeline of each queued one. */
public final class MediaPeriodTracker {
    public ActivityHost mediaPeriodQueue;
    public MediaPeriodKey playingPeriod;
    public MediaPeriodKey readingPeriod;
    public MediaPeriodKey currentPeriod;
    public final TimelinePeriod period = new TimelinePeriod();
    public final Map<Object, List<Object>> timelines = new HashMap<>();

    /** The queued period (or the playing one, when none is queued) in the player's current period, else null. */
    public static MediaPeriodKey findCurrentPeriod(PlayerHandle player, ActivityHost queue, MediaPeriodKey playing, TimelinePeriod period) {
        period.uid = player.timeline.isEmpty() ? null : player.timeline.get(player.currentPeriodIndex);
        for (Object id : queue) {
            if (((MediaPeriodKey) id).periodUid.equals(period.uid)) {
                return (MediaPeriodKey) id;
            }
        }
        return queue.isEmpty() && playing != null && playing.periodUid.equals(period.uid) ? playing : null;
    }

    public void updateTimelines(List<Object> timeline) {
        timelines.clear();
        for (Object id : mediaPeriodQueue) {
            if (timeline.contains(((MediaPeriodKey) id).periodUid)) {
                timelines.put(id, timeline);
            }
        }
    }
}
