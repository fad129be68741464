/*
 * Defers one of three RegistrationActivity calls: kind 0 returns d(), kind 1 returns g(), and any
 * other kind returns e(), each result passed back unchanged from invoke().
 */
package app.handlers;

import com.elnolio.activity.RegistrationActivity;

import kotlin.jvm.functions.Function0;

public final class RegistrationSupplier implements Function0 {
    public final int kind;
    public final RegistrationActivity activity;

    public RegistrationSupplier(RegistrationActivity registrationActivity, int i) {
        this.kind = i;
        this.activity = registrationActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}
