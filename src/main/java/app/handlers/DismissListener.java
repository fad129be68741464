package app.handlers;

import android.app.Dialog;

import kotlin.Unit;

/** Cancel/OK button that only closes its dialog. */
public final class DismissListener implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Dialog dialog;
    public final int kind;

    public DismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
