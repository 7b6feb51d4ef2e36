/*
 * Callback told of an activity change along with a bounds rectangle.
 */
package app.camerax.recorder;

import android.app.Activity;
import android.graphics.Rect;

public interface ActivityCallback {
    void onActivityChanged(Activity activity, Rect bounds);
}
