package app.handlers;

import com.elnolio.activity.LoginActivity;

public final class LoginSupplier implements oe.a_2 {
    public final int mode;
    public final LoginActivity activity;

    public LoginSupplier(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override
    public final Object a() {
        // The mode is fixed at construction. 0 calls d(), 1 calls g(), and any other value calls
        // e().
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
