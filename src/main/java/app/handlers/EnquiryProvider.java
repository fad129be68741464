/*
 * Zero-argument function whose invoke returns the result of one EnquiryActivity method chosen by
 * the kind fixed at construction. Kind 0 calls d, kind 1 calls g, and any other kind calls e.
 */
package app.handlers;

import com.elnolio.activity.EnquiryActivity;

import kotlin.jvm.functions.Function0;

public final class EnquiryProvider implements Function0 {
    public final int kind;

    public final EnquiryActivity activity;

    public EnquiryProvider(EnquiryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        EnquiryActivity enquiryActivity = this.activity;
        switch (this.kind) {
            case 0:
                return enquiryActivity.d();
            case 1:
                return enquiryActivity.g();
            default:
                return enquiryActivity.e();
        }
    }
}
