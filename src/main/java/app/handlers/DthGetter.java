package app.handlers;

import androidx.activity.ComponentActivity;

import callbacks.ViewModelProducer;

/** Same as ViewModelProducer (one merged lambda class). */
public final class DthGetter extends ViewModelProducer {
    public DthGetter(ComponentActivity activity, int kind) {
        super(activity, kind);
    }
}
