package g;

/** androidx.appcompat AppCompatDelegateImpl.PanelFeatureState: a = featureId, h = menu. */
public final class x_2 {
    public int a;
    public androidx.appcompat.view.menu.MenuBuilder h;
}
