package timeline;

import java.util.ArrayList;
import java.util.List;

/** A player as its analytics see it: its timeline (the uids of its periods) and the index of the period playing. */
public class PlayerHandle {
    public final List<Object> timeline = new ArrayList<>();
    public int currentPeriodIndex;
}
