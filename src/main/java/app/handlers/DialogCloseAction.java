package app.handlers;

import android.app.Dialog;

import kotlin.Unit;

/** Close button of a sheet (notifications). */
public final class DialogCloseAction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Dialog dialog;
    public final int kind;

    public DialogCloseAction(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
