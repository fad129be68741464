/*
 * Returns one of three values from the top-up activity each time it is called, chosen by an index
 * fixed at construction, so a single class can act as three separate Function0 providers.
 */
package app.handlers;

import com.elnolio.activity.TopupReqActivity;

import kotlin.jvm.functions.Function0;

/**
 * The index picks which activity member invoke() returns.
 */
public final class TopupReqSupplier implements Function0 {
    public final int index;
    public final TopupReqActivity activity;

    public TopupReqSupplier(TopupReqActivity topupReqActivity, int i) {
        this.index = i;
        this.activity = topupReqActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.g();
            default:
                // Indices other than 0 and 1, negative ones included, fall through to e().
                return this.activity.e();
        }
    }
}
