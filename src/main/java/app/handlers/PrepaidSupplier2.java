package app.handlers;

import com.elnolio.activity.Prepaid;

/**
 * The index picks which Prepaid member a() returns.
 */
public final class PrepaidSupplier2 implements oe.a_2 {
    public final int index;
    public final Prepaid activity;

    public PrepaidSupplier2(Prepaid prepaid, int i) {
        this.index = i;
        this.activity = prepaid;
    }

    @Override
    public final Object a() {
        // 0 gives d() and 1 gives g(). Any other index, negatives included, gives e().
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
