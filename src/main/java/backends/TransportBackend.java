package backends;

/** A backend that sends events. */
public interface TransportBackend {
}
