package camera;

/** The proxy API of resolution selection. */
public class SelectorProxyApi extends ObjectProxyApi {
    public SelectorProxyApi(ApiRegistrar registrar) {
        super(registrar);
    }
}
