package k;

/** androidx.appcompat CascadingMenuPopup.CascadingMenuInfo: b = its menu. */
public final class e {
    public l_2 b;
}
