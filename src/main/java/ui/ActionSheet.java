package ui;

import android.app.Dialog;
import android.content.Context;

/** Plain dialog the DMR screens fill with a form binding (title hidden, background transparent by the caller). */
public class ActionSheet extends Dialog {
    public ActionSheet(Context context) {
        super(context);
    }
}
