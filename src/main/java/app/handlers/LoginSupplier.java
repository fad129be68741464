/*
 * Wraps one LoginActivity call as a no-argument function: mode 0 returns d(), mode 1 returns g(),
 * and any other mode, including negative values, returns e().
 */
package app.handlers;

import com.elnolio.activity.LoginActivity;

import kotlin.jvm.functions.Function0;

public final class LoginSupplier implements Function0 {
    public final int mode;
    public final LoginActivity activity;

    public LoginSupplier(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return activity.d();
            case 1:
                return activity.g();
            default:
                return activity.e();
        }
    }
}
