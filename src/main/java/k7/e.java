package k7;

import android.os.IBinder;

/** GMS IMessengerCompat proxy under its shrunk name. */
public class e {
    public final IBinder binder;

    public e(IBinder binder) {
        this.binder = binder;
    }
}
