package app.ui;

import android.content.Context;

/** BottomSheetDialog (same as u8.e). */
public class ActionSheet extends u8.e {
    public ActionSheet(Context context) { super(context); }
}
