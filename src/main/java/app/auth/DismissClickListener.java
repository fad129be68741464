package app.auth;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import f8.DialogHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the dialog in DialogHolder only when one exists and is showing. Otherwise the click
 * does nothing.
 */
public final class DismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Dialog dialog = DialogHolder.dialog;
        if (dialog != null && dialog.isShowing()) {
            AppCompatDialog shownDialog = DialogHolder.dialog;
            Intrinsics.checkNotNull(shownDialog);
            shownDialog.dismiss();
        }
    }
}
