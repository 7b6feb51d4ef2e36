package apiservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The proxy of a remote service interface: sends parcels over its binder. */
public class ApiBinderProxy {
    public final IBinder remote;
    public final String descriptor;

    public ApiBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /** A parcel that already holds the interface token. */
    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data as the call code and reads the remote's exception, if any; recycles both parcels. */
    public void transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
