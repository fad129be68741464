package handlers;

import androidx.activity.ComponentActivity;

import callbacks.ViewModelProducer;

/** The screen's viewModels() producers: 0 = default factory, 1 = view model store, 2 = default creation extras. */
public final class ViewModelSupplier extends ViewModelProducer {
    public ViewModelSupplier(ComponentActivity activity, int kind) {
        super(activity, kind);
    }
}
