package camera;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import channels.Codec;

/**
 * Joins the pigeon APIs to the messenger: the Dart side is reached through binaryMessenger, and
 * instances shared with it are kept by instanceManager.
 */
public class ApiRegistrar {
    public final wc.f_2 binaryMessenger;
    public final Context context;
    public final Poller instanceManager;
    public boolean ignoreCallsToDart;
    private final Codec codec = new Codec();

    public ApiRegistrar(wc.f_2 binaryMessenger, Context context) {
        this.binaryMessenger = binaryMessenger;
        this.context = context;
        this.instanceManager = new Poller(this);
    }

    public Codec getCodec() {
        return codec;
    }

    public Display getDisplay() {
        return ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(Display.DEFAULT_DISPLAY);
    }
}
