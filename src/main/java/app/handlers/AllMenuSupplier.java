package app.handlers;

import com.elnolio.activity.AllMenuActivity;

/**
 * The index picks which activity member a() returns.
 */
public final class AllMenuSupplier implements oe.a_2 {
    public final int index;
    public final AllMenuActivity activity;

    public AllMenuSupplier(AllMenuActivity allMenuActivity, int i) {
        this.index = i;
        this.activity = allMenuActivity;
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
