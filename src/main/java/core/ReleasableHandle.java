package core;

/** A resource to release when the work using it fails. */
public interface ReleasableHandle {
    void close();
}
