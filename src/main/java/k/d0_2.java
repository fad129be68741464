package k;

import android.content.Context;

/** androidx.appcompat SubMenuBuilder: I = parent menu, J = its item. */
public class d0_2 extends l_2 {
    public l_2 I;
    public Object J;

    public d0_2(Context context) { super(context); }
}
