package callbacks;

import com.elnolio.activity.LoginActivity;

import app.auth.DialogUtils;
import app.auth.ReceiptCallbacks;

/** kind 7: biometric unlock on the login screen; success logs in with the remembered user id and password. */
public final class ResultCallback implements ReceiptCallbacks {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDone() {
        ((LoginActivity) target).attemptLogin();
    }

    @Override
    public void showMessage(String message) {
        DialogUtils.showStatusDialog(2, (LoginActivity) target, "Biometric!", message);
    }
}
