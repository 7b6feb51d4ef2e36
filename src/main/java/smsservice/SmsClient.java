package smsservice;

import android.os.IBinder;

import clients.BaseClient;

/** A client bound to the SMS retriever service. */
public class SmsClient extends BaseClient {
    public SmsClient(IBinder remote) {
        super(new SmsServiceProxy(remote));
    }
}
