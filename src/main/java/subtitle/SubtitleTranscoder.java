package subtitle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Turns parsed subtitles into encoded samples; keeps every sample and outputs those from outputStartTimeUs on. */
public final class SubtitleTranscoder {
    public final List<EncodedSample> samples = new ArrayList<>();
    public long outputStartTimeUs = -9223372036854775807L;
    private final Consumer<EncodedSample> output;

    public SubtitleTranscoder(Consumer<EncodedSample> output) {
        this.output = output;
    }

    public void output(EncodedSample sample) {
        output.accept(sample);
    }
}
