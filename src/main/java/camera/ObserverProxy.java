package camera;

/** An observer created for the Dart side. */
public final class ObserverProxy {
    public final ObjectProxyApi api;

    public ObserverProxy(ObjectProxyApi api) {
        this.api = api;
    }
}
