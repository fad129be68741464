package k;

import android.content.Context;

/** androidx.appcompat MenuWrapperICS under its shrunk name. */
public class a0_2 extends androidx.appcompat.view.menu.MenuWrapperICS {
    public a0_2(Context context, l_2 menu) {
        super(context, menu);
    }
}
