package app.handlers;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import app.auth.DialogUtils;
import kotlin.Unit;

/** Back on the home screen: asks before leaving the app, then closes every screen. */
public final class BackCallback extends OnBackPressedCallback {
    public final Activity activity;

    public BackCallback(boolean enabled, Activity activity, Object owner) {
        super(enabled);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        DialogUtils.showConfirmDialog(activity, "Are you sure, you want to exit?", true, () -> {
            activity.finishAffinity();
            return Unit.INSTANCE;
        });
    }
}
