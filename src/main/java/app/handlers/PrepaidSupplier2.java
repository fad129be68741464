/*
 * Returns one of three view-model helpers from the prepaid activity each time it is called, so a
 * single class can act as three separate Function0 providers.
 */
package app.handlers;

import com.elnolio.activity.Prepaid;

import kotlin.jvm.functions.Function0;

/**
 * The index picks which Prepaid member invoke() returns.
 */
public final class PrepaidSupplier2 implements Function0 {
    public final int index;
    public final Prepaid activity;

    public PrepaidSupplier2(Prepaid prepaid, int i) {
        this.index = i;
        this.activity = prepaid;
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
