package encoder;

/** An encoder input fed with buffers. */
public final class BufferEncoderInput {
    public final MediaEncoder encoder;

    public BufferEncoderInput(MediaEncoder encoder) {
        this.encoder = encoder;
    }
}
