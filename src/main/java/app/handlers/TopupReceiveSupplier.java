/*
 * Wraps one TopupReceiveActivity call as a no-argument function: mode 0 returns d(), mode 1
 * returns g(), and every other mode value returns e().
 */
package app.handlers;

import com.elnolio.activity.TopupReceiveActivity;

import kotlin.jvm.functions.Function0;

public final class TopupReceiveSupplier implements Function0 {
    public final int mode;
    public final TopupReceiveActivity activity;

    public TopupReceiveSupplier(TopupReceiveActivity topupReceiveActivity, int mode) {
        this.mode = mode;
        this.activity = topupReceiveActivity;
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
