/*
 * Exposes the inherited timeline through a getter that returns the live list rather than a copy.
 */
package player;

import java.util.List;
import timeline.PlayerHandle;

public final class PlayerImpl extends PlayerHandle {
    public List<Object> getCurrentTimeline() {
        return timeline;
    }
}
