package f8;

import g.a0_2;

/** The app-wide dialog that DismissClickListener closes (null when none is open). */
public final class DialogHolder {
    public static a0_2 dialog;

    private DialogHolder() {}
}
