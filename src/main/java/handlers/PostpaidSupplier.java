package handlers;

import androidx.activity.ComponentActivity;

import callbacks.ViewModelProducer;

/** Same as ViewModelProducer (one merged lambda class). */
public final class PostpaidSupplier extends ViewModelProducer {
    public PostpaidSupplier(ComponentActivity activity, int kind) {
        super(activity, kind);
    }
}
