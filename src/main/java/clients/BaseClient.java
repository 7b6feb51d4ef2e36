package clients;

/** A client of a remote service, holding the proxy of the service it is bound to. */
public class BaseClient {
    private final Object service;

    public BaseClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
