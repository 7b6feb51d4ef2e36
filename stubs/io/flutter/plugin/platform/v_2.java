package io.flutter.plugin.platform;

/** Stand-in for a Flutter platform view holder: e(visible) shows or hides its view. */
public class v_2 {
    public boolean visible = true;

    public void e(boolean visible) {
        this.visible = visible;
    }
}
