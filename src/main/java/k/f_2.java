package k;

import android.os.Handler;

import java.util.ArrayList;

/** androidx.appcompat CascadingMenuPopup: o = sub-menu handler, q = showing menus (k.e). */
public final class f_2 {
    public Handler o;
    public final ArrayList q = new ArrayList();
}
