package sheets;

import android.content.Context;

/** Same as ui.ActionSheet. */
public final class ActionSheet extends ui.ActionSheet {
    public ActionSheet(Context context) {
        super(context);
    }
}
