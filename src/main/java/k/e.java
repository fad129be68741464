package k;

/** androidx.appcompat CascadingMenuPopup.CascadingMenuInfo: b = its menu. */
public final class e {
    public androidx.appcompat.view.menu.MenuBuilder b;
}
