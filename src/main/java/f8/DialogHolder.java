package f8;

import androidx.appcompat.app.AppCompatDialog;

/** The app-wide dialog that DismissClickListener closes (null when none is open). */
public final class DialogHolder {
    public static AppCompatDialog dialog;

    private DialogHolder() {}
}
