package k;

import android.content.Context;

/** androidx.appcompat.view.menu.MenuBuilder under its shrunk name. */
public class l_2 extends androidx.appcompat.view.menu.MenuBuilder {
    public l_2(Context context) { super(context); }
    /** getRootMenu */
    public l_2 k() { return (l_2) getRootMenu(); }
    /** close(allMenusAreClosing) */
    public void c(boolean allMenusAreClosing) { close(allMenusAreClosing); }
}
