/*
 * Kotlin one-argument function used as a dialog button's click action: it requires a non-null View
 * argument, then runs the callback, dismisses the dialog and may end the Activity's task.
 */
package app.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// OK-button handler: runs the callback, closes the dialog and, if asked, finishes the whole task.
public final class ConfirmOnClick implements Function1 {

    public final Function0 callback;
    public final Dialog dialog;
    public final boolean finishAll;
    public final Context context;

    public ConfirmOnClick(Function0 callback, Dialog dialog, boolean finishAll, Context context) {
        this.callback = callback;
        this.dialog = dialog;
        this.finishAll = finishAll;
        this.context = context;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");

        // The callback runs first, so if it throws, the dialog stays open and nothing is finished.
        callback.invoke();
        dialog.dismiss();

        // A context that is not an Activity skips finishAffinity even when finishAll is true.
        if (finishAll && context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
        return Unit.INSTANCE;
    }
}
