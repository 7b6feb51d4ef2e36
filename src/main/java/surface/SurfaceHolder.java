package surface;

/** An output surface handed to a consumer; closed when the consumer is done with it. */
public class SurfaceHolder {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
