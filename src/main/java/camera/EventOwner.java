package camera;

import android.os.Handler;
import android.os.Looper;

/** Owns a sink: events posted to it run on the main thread and hand their request to the owner. */
public class EventOwner {
    public Handler sink = new Handler(Looper.getMainLooper());
    public d0.y1_2 request;
}
