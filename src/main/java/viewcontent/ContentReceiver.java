package viewcontent;

import android.os.Build;
import android.view.ContentInfo;

import textinput.InputView;

public final class ContentReceiver {
    private ContentReceiver() {
    }

    /** Hands the content to the view; returns the part it did not take, or null. */
    public static Object performReceive(InputView view, Object payload) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        return view.legacyListener == null ? payload : view.legacyListener.apply(payload);
    }
}
