package l;

import androidx.appcompat.view.menu.MenuBuilder;

/** androidx.appcompat internal menu callback under its shrunk name. Only the dispatchers' library roles implement it
 * (those roles cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatchers compile. */
public interface c2_2 {
    /** onItemHoverEnter */
    default void c(MenuBuilder menu, k.n_2 item) { }

    /** onItemHoverExit */
    default void f(MenuBuilder menu, android.view.MenuItem item) { }
}
