package cameraimpl;

import java.util.HashMap;
import java.util.Map;

/** The tags of a capture request, returned with its results. */
public final class TagBundle {
    public final Map<String, Object> tags = new HashMap<>();
}
