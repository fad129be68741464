/*
 * Zero-argument function whose invoke returns the result of one VoucherSumActivity method chosen
 * by the kind fixed at construction. Kind 0 calls d, kind 1 calls g, and any other kind calls e.
 */
package app.handlers;

import com.elnolio.activity.VoucherSumActivity;

import kotlin.jvm.functions.Function0;

public final class VoucherSumProvider implements Function0 {
    public final int kind;

    public final VoucherSumActivity activity;

    public VoucherSumProvider(VoucherSumActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        VoucherSumActivity voucherSumActivity = this.activity;
        switch (this.kind) {
            case 0:
                return voucherSumActivity.d();
            case 1:
                return voucherSumActivity.g();
            default:
                return voucherSumActivity.e();
        }
    }
}
