package g;

/** androidx.appcompat.app.WindowDecorActionBar (the support action bar), as returned by h.p(). */
public final class k0_2 extends ActionBar {
    public k0_2(androidx.appcompat.app.ActionBar bar) { super(bar); }
}
