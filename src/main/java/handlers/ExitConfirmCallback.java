package handlers;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import app.auth.DialogUtils;

import kotlin.jvm.functions.Function0;

/** Back on the login screen: asks "Are you sure, you want to exit?" and runs onConfirm (close the app) on yes. */
public final class ExitConfirmCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final String message;
    public final Function0 onConfirm;

    public ExitConfirmCallback(Activity activity, String message, Function0 onConfirm) {
        super(true);
        this.activity = activity;
        this.message = message;
        this.onConfirm = onConfirm;
    }

    @Override
    public void handleOnBackPressed() {
        DialogUtils.showConfirmDialog(activity, message, false, onConfirm);
    }
}
