package k7;

import android.os.Handler;
import android.os.Message;

/** Handler.Callback under its shrunk name (kind 3: Material SnackbarManager's timeout handler, target = the manager). */
public final class i implements Handler.Callback {
    public final int kind;
    public final Object target;

    public i(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
