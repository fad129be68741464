/*
 * Wraps one MiniStatementActivity call as a no-argument function: mode 0 returns d(), mode 1
 * returns g(), and every other mode value returns e().
 */
package app.handlers;

import com.elnolio.activity.MiniStatementActivity;

import kotlin.jvm.functions.Function0;

public final class MiniStatementSupplier implements Function0 {
    public final int mode;
    public final MiniStatementActivity activity;

    public MiniStatementSupplier(MiniStatementActivity miniStatementActivity, int mode) {
        this.mode = mode;
        this.activity = miniStatementActivity;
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
