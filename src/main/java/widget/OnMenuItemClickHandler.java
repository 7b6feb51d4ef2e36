package widget;

/** The presenter an ActionMenuView hands a selected menu item to. */
public interface OnMenuItemClickHandler {
}
