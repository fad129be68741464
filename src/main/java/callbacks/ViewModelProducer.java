package callbacks;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** The three viewModels() lambdas: 0 = default factory, 1 = view model store, 2 = default creation extras. */
public class ViewModelProducer implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelProducer(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return activity.getDefaultViewModelProviderFactory();
            case 1: return activity.getViewModelStore();
            default: return activity.getDefaultViewModelCreationExtras();
        }
    }
}
