package app.auth;

import android.app.Dialog;
import android.view.View;

import f8.DialogHolder;
import g.a0_2;
import pe.h;

/**
 * Dismisses the dialog in DialogHolder only when one exists and is showing. Otherwise the click
 * does nothing.
 */
public final class DismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Dialog dialog = DialogHolder.dialog;
        if (dialog != null && dialog.isShowing()) {
            a0_2 shownDialog = DialogHolder.dialog;
            h.b(shownDialog);
            shownDialog.dismiss();
        }
    }
}
