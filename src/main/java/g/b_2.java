package g;

import android.content.Context;
import android.content.DialogInterface;

/** androidx.appcompat.app.AlertController.AlertParams under its shrunk name:
 * a context, d title, f message, g positive text, h positive listener, k cancelable. */
public final class b_2 {
    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public boolean k = true;

    public b_2(Context context) { a = context; }
}
