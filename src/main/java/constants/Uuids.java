package constants;

import java.util.UUID;

public final class Uuids {
    /** The nil UUID. */
    public static final UUID defaultUuid = new UUID(0L, 0L);
}
