package binding;

import processor.OutputSurface;

import java.util.Map;

/**
 * Connects the processor's outputs to their input surface.
 */
public final class OutputBinder {
    /** Binds the output (entry value) for its config (entry key) to the surface. */
    public void bindOutput(OutputSurface surface, Map.Entry entry) {
        surface.outputs.put(entry.getKey(), entry.getValue());
    }
}
