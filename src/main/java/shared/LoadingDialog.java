package shared;

import android.app.Activity;
import android.app.Dialog;

/** The app's loading (progress) dialog: dismiss closes the one on screen, if any. */
public final class LoadingDialog {
    public static Dialog dialog;

    public static void dismiss(Activity activity) {
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
