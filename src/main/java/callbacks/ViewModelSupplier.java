package callbacks;

import androidx.activity.ComponentActivity;

/** Same as ViewModelProducer (one merged lambda class). */
public final class ViewModelSupplier extends ViewModelProducer {
    public ViewModelSupplier(ComponentActivity activity, int kind) {
        super(activity, kind);
    }
}
