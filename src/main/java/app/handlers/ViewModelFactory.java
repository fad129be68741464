package app.handlers;

import androidx.activity.ComponentActivity;

import callbacks.ViewModelProducer;

/** Same as ViewModelProducer (one merged lambda class). */
public final class ViewModelFactory extends ViewModelProducer {
    public ViewModelFactory(ComponentActivity activity, int kind) {
        super(activity, kind);
    }
}
