package app.handlers;

import com.elnolio.activity.TopupReqActivity;

/**
 * The index picks which activity member a() returns.
 */
public final class TopupReqSupplier implements oe.a_2 {
    public final int index;
    public final TopupReqActivity activity;

    public TopupReqSupplier(TopupReqActivity topupReqActivity, int i) {
        this.index = i;
        this.activity = topupReqActivity;
    }

    @Override
    public final Object a() {
        // 0 gives d() and 1 gives g(). Any other index, negatives included, gives e().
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
