package menu;

import android.view.MenuItem;

/** Hears a menu's item selections and mode changes. */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuContainer menu, MenuItem item);

    void onMenuModeChange(MenuContainer menu);
}
