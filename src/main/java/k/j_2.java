package k;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** androidx.appcompat MenuBuilder.Callback under its shrunk name: g = onMenuItemSelected, i = onMenuModeChange.
 * Only library roles implement it (they cannot reach the real library; see PLUMB's report). */
public interface j_2 {
    boolean g(MenuBuilder menu, MenuItem item);

    void i(MenuBuilder menu);
}
