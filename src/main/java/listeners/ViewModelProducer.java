package listeners;

import androidx.activity.ComponentActivity;

/** Same as callbacks.ViewModelProducer. */
public final class ViewModelProducer extends callbacks.ViewModelProducer {
    public ViewModelProducer(ComponentActivity activity, int kind) {
        super(activity, kind);
    }
}
