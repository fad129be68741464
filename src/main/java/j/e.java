package j;

import android.content.Context;

/** androidx.appcompat SupportActionModeWrapper under its shrunk name. */
public class e extends androidx.appcompat.view.SupportActionModeWrapper {
    public e(Context context, a_2 mode) {
        super(context, mode);
    }
}
