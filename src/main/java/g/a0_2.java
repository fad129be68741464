package g;

import android.content.Context;

/** androidx.appcompat.app.AppCompatDialog under its shrunk name. */
public class a0_2 extends androidx.appcompat.app.AppCompatDialog {
    public a0_2(Context context) { super(context); }

    public a0_2(Context context, int theme) { super(context, theme); }
}
