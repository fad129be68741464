package l;

/** androidx.appcompat ActionMenuPresenter: l = its menu, n = the presenter callback. */
public final class k_2 {
    public androidx.appcompat.view.menu.MenuBuilder l;
    public k.w_2 n;
}
