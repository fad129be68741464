package menu;

/** androidx.appcompat MenuPresenter.Callback (onCloseMenu, onMenuOpen) under the name the decompiled code gives it. Only a dispatcher's library role implements it
 * (that role cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatcher compile. */
public interface PermissionButtonClickListener extends androidx.appcompat.view.menu.MenuPresenter.Callback {
    boolean onMenuOpen(androidx.appcompat.view.menu.MenuBuilder menu);

    @Override
    default boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder subMenu) { return onMenuOpen(subMenu); }
}
