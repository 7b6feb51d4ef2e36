package camera;

/** A pigeon proxy API: creates the instances that the Dart side asks for, in its registrar's instance manager. */
public class ObjectProxyApi {
    public final ApiRegistrar registrar;

    public ObjectProxyApi(ApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
