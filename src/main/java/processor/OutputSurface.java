package processor;

import java.util.HashMap;
import java.util.Map;

/**
 * An input surface of a processor and the outputs bound to it, by output config.
 */
public final class OutputSurface {
    public final Map<Object, Object> outputs = new HashMap<>();
}
