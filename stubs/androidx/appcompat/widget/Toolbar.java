// Stand-in for androidx's Toolbar: its menu host (c0), offered a selected item first, and its item click listener (e0).
package androidx.appcompat.widget;

import widget.MenuCallbackWrapper;

public class Toolbar {
    public MenuHost c0 = () -> false;
    public MenuCallbackWrapper e0;

    public interface MenuHost {
        boolean consumesSelection();
    }
}
