package ui;

import android.app.Dialog;
import android.content.Context;

/** Plain dialog the DMR screens fill with a form binding (title hidden, background transparent by the caller). */
public class ActionSheet extends Dialog {
    /** The form binding the sheet shows (the transfer sheet keeps it for the payment step). */
    public Object binding;

    public ActionSheet(Context context) {
        super(context);
    }
}
