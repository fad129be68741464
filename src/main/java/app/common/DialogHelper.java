package app.common;

import android.app.Activity;
import android.app.ProgressDialog;

/** The "please wait" dialog of screens that call the server directly (one at a time). */
public final class DialogHelper {
    public static ProgressDialog dialog;

    private DialogHelper() {}

    public static void showLoading(Activity activity) {
        hide();
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hide() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
