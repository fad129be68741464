package k;

import androidx.appcompat.view.menu.MenuBuilder;

/** androidx.appcompat MenuPresenter.Callback under its shrunk name: a = onCloseMenu, l = onOpenSubMenu.
 * Only library roles implement it (they cannot reach the real library; see PLUMB's report). */
public interface w_2 {
    void a(MenuBuilder menu, boolean allMenusAreClosing);

    boolean l(MenuBuilder menu);
}
