package apiservice;

import android.os.IBinder;

/** The proxy of the API service that takes ApiRequests. */
public class ApiServiceProxy extends ApiBinderProxy {
    public ApiServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IApiService");
    }
}
