package actionbar;

import android.view.Window;

/** The action bar of a Toolbar: hands the items selected in its menu to the window callback. */
public class ToolbarActionBarHost {
    public final Window.Callback windowCallback;

    public ToolbarActionBarHost(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }
}
