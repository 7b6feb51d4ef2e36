/*
 * Lists the nearest-match modes, each paired with a raw integer that getRaw returns. NONE is 4 and
 * UNKNOWN is 5.
 */
package camera;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NearestMatchMode {
    CLOSEST_HIGHER(0),
    CLOSEST_HIGHER_THEN_LOWER(1),
    CLOSEST_LOWER(2),
    CLOSEST_LOWER_THEN_HIGHER(3),
    NONE(4),
    UNKNOWN(5);

    private static final EnumEntries<NearestMatchMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final NearestMatchModeCompanion Companion = new NearestMatchModeCompanion();
    /**
     * The raw value follows declaration order, so for every constant ordinal() and getRaw() agree.
     */
    private final int raw;

    private NearestMatchMode(int i) {
        this.raw = i;
    }

    public final int getRaw() {
        return this.raw;
    }
}
