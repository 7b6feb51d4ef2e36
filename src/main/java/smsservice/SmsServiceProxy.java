package smsservice;

import android.os.IBinder;

import apiservice.ApiBinderProxy;

/** The proxy of the SMS retriever service. */
public class SmsServiceProxy extends ApiBinderProxy {
    public SmsServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
    }
}
