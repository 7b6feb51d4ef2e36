package apiservice;

import android.os.IBinder;

import clients.BaseClient;

/** A client bound to the API service. */
public class ApiClient extends BaseClient {
    public ApiClient(IBinder remote) {
        super(new ApiServiceProxy(remote));
    }
}
