package f8;

import com.elnolio.activity.ParentActivity;

import app.auth.PinDialog;
import app.auth.PinResultListener;
import app.session.SessionPrefs;

/** Runs a money action behind the SMS PIN: when the account requires it, the PIN pad is shown first. */
public final class ActivityRunner {
    private ActivityRunner() {}

    public static void run(ParentActivity activity, PinResultListener action) {
        if (!SessionPrefs.instance.isSmsPinReq()) {
            action.dispatchAction(SessionPrefs.instance.getSmsPass());
            return;
        }
        PinDialog dialog = new PinDialog();
        dialog.listener = action;
        dialog.show(activity.getSupportFragmentManager(), "SMS_PIN");
    }
}
