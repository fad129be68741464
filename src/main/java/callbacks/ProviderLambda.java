package callbacks;

import androidx.activity.ComponentActivity;

/** Same as ViewModelProducer (one merged lambda class). */
public final class ProviderLambda extends ViewModelProducer {
    public ProviderLambda(ComponentActivity activity, int kind) {
        super(activity, kind);
    }
}
