package apiservice;

import android.os.Binder;
import android.os.Parcel;

import tasks.TaskSource;

/** The binder a remote service answers on: status 0 completes the task, any other status fails it. */
public class ApiCallbackStub extends Binder {
    private final TaskSource task;

    public ApiCallbackStub(TaskSource task, int kind) {
        this.task = task;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        if (status == 0) {
            task.future.set(null);
        } else {
            task.future.setException(new IllegalStateException("Remote call failed with status " + status));
        }
        return true;
    }
}
