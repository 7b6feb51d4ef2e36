package flash;

import android.graphics.Color;
import android.view.View;

/**
 * Lights the screen as a flash with a white overlay view, kept until the expiry time; tells the
 * listener once it is shown.
 */
public final class FlashController {
    public final View overlay;
    public long expiryMillis;

    public FlashController(View overlay) {
        this.overlay = overlay;
    }

    public void apply(long expiryMillis, FlashListener listener) {
        this.expiryMillis = expiryMillis;
        overlay.setBackgroundColor(Color.WHITE);
        overlay.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onCompleted();
        }
    }
}
