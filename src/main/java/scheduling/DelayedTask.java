package scheduling;

import widget.MenuCallbackWrapper;

/** Holds the target a menu item click is handed to. */
public class DelayedTask implements MenuCallbackWrapper {
    public final Object target;

    public DelayedTask(Object target) {
        this.target = target;
    }
}
