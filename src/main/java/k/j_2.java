package k;

import android.view.MenuItem;

/** androidx.appcompat MenuBuilder.Callback under its shrunk name: g = onMenuItemSelected, i = onMenuModeChange.
 * Only library roles implement it (they cannot reach the real library; see PLUMB's report). */
public interface j_2 {
    boolean g(l_2 menu, MenuItem item);

    void i(l_2 menu);
}
