/*
 * Adapts ComplaintActivity to a no-argument Kotlin function: the index fixed at construction
 * chooses which activity method invoke calls and returns.
 */
package app.handlers;

import com.elnolio.activity.ComplaintActivity;

import kotlin.jvm.functions.Function0;

public final class ComplaintGetter implements Function0 {
    public final int index;
    public final ComplaintActivity activity;

    public ComplaintGetter(ComplaintActivity complaintActivity, int index) {
        this.index = index;
        this.activity = complaintActivity;
    }

    @Override
    public final Object invoke() {
        // Index 0 returns d(), 1 returns g(), and any other value, negative included, returns e().
        switch (this.index) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}
