package widget;

/** The listener a Toolbar hands a clicked menu item to. */
public interface MenuCallbackWrapper {
}
