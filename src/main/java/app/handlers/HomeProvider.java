package app.handlers;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** The three producers of HomeActivity's `by viewModels()`: 0 factory, 1 store, other creation extras. */
public final class HomeProvider implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public HomeProvider(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return activity.getDefaultViewModelProviderFactory();
            case 1: return activity.getViewModelStore();
            default: return activity.getDefaultViewModelCreationExtras();
        }
    }
}
