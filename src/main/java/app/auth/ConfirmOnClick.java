package app.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import kotlin.Unit;
import oe.a_2;
import oe.l_2;
import kotlin.jvm.internal.Intrinsics;

// OK-button handler: runs the callback, closes the dialog and, if asked, finishes the whole task.
public final class ConfirmOnClick implements l_2 {

    public final a_2 callback;
    public final Dialog dialog;
    public final boolean finishAll;
    public final Context context;

    public ConfirmOnClick(a_2 callback, Dialog dialog, boolean finishAll, Context context) {
        this.callback = callback;
        this.dialog = dialog;
        this.finishAll = finishAll;
        this.context = context;
    }

    /**
     * The callback runs before the dismiss, so if it throws the dialog stays open. finishAll is
     * ignored unless the context is an Activity, since only an Activity can finish its task.
     */
    @Override
    public final Object i(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");

        callback.a();
        dialog.dismiss();

        if (finishAll && context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
        return Unit.INSTANCE;
    }
}
