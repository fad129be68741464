package k;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** androidx.appcompat SubMenuBuilder: I = parent menu, J = its item. */
public class d0_2 extends MenuBuilder {
    public MenuBuilder I;
    public Object J;

    public d0_2(Context context) { super(context); }
}
