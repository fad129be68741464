/*
 * Returns one of three view-model helpers from the menu activity each time it is called, so a
 * single class can act as three separate Function0 providers.
 */
package app.handlers;

import com.elnolio.activity.AllMenuActivity;

import kotlin.jvm.functions.Function0;

/**
 * The index picks which activity member invoke() returns.
 */
public final class AllMenuSupplier implements Function0 {
    public final int index;
    public final AllMenuActivity activity;

    public AllMenuSupplier(AllMenuActivity allMenuActivity, int i) {
        this.index = i;
        this.activity = allMenuActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                // Any index other than 0 or 1, negative ones included, falls through to the
                // creation extras.
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
