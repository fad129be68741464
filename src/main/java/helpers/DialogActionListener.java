package helpers;

import android.app.Activity;

/** OK button of the NP 2FA reply dialogs (AwesomeDialog closure). kind 2 (success) leaves the screen the way
 * back does, which closes the NP session and returns the result; the other kinds (3-6) only close the dialog. */
public final class DialogActionListener implements sd.ActionListener {
    public final Activity activity;
    public final int kind;

    public DialogActionListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void s() {
        if (kind == 2) {
            activity.onBackPressed();
        }
    }
}
