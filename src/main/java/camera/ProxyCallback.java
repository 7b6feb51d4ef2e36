package camera;

/** A callback created for the Dart side. */
public final class ProxyCallback {
    public final SelectorProxyApi api;

    public ProxyCallback(SelectorProxyApi api) {
        this.api = api;
    }
}
