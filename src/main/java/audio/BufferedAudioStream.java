package audio;

/** An audio stream read ahead into buffers. */
public final class BufferedAudioStream {
    public final AudioStreamImpl stream;

    public BufferedAudioStream(AudioStreamImpl stream) {
        this.stream = stream;
    }
}
