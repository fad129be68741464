package g;

import android.content.Context;

/** androidx.appcompat.app.AppCompatDialog (the AwesomeDialog stub's dialog) under its shrunk name. */
public class f_2 extends androidx.appcompat.app.AppCompatDialog implements appdialog.BaseDialog {
    public f_2(Context context) { super(context); }
}
