/*
 * Acts as a zero-argument supplier that forwards to one of three VoucherEntryActivity methods
 * chosen by caseIndex. 0 and 1 select fixed methods, and every other value selects the third; the
 * method's result is returned unchanged.
 */
package app.handlers;

import com.elnolio.activity.VoucherEntryActivity;

import kotlin.jvm.functions.Function0;

public final class VoucherDataSupplier implements Function0 {

    public final int caseIndex;
    public final VoucherEntryActivity activity;

    public VoucherDataSupplier(VoucherEntryActivity voucherEntryActivity, int i) {
        this.caseIndex = i;
        this.activity = voucherEntryActivity;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return activity.d();
            case 1:
                return activity.g();
            default:
                return activity.e();
        }
    }
}
