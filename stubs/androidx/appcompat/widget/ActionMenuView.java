// Stand-in for androidx's ActionMenuView: its menu builder callback (O) and its item click presenter (T).
package androidx.appcompat.widget;

import menu.MenuCallback;
import widget.OnMenuItemClickHandler;

public class ActionMenuView {
    public MenuCallback O;
    public OnMenuItemClickHandler T;
}
