package layout;

import android.app.Activity;
import android.graphics.Rect;

import app.camerax.recorder.ActivityCallback;

/** Tells its callback the window bounds of an activity. */
public class ActivityBridge {
    public ActivityCallback callback;

    public Rect computeInfo(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}
