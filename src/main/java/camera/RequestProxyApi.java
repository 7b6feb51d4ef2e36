package camera;

/** The proxy API of capture request values (ranges, keys). */
public class RequestProxyApi extends ObjectProxyApi {
    public RequestProxyApi(ApiRegistrar registrar) {
        super(registrar);
    }
}
