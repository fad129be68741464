package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

/** "OK" button of NPEditeProfile's profile-update reply dialog (kind 0): closes the dialog. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public DialogActionListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
