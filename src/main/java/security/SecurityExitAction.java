package security;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * OK of a "Security Alert" dialog (index = which check failed: 0 root, 1 runtime manipulation,
 * 2 Frida, 3 hooks, 4 emulator, 5 developer mode). The dialog is shown with finishAll, so after
 * this the whole app is closed.
 */
public final class SecurityExitAction implements Function0 {
    public final int index;

    public SecurityExitAction(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        Log.w("SecurityExitAction", "Closing app after failed security check " + index);
        return Unit.INSTANCE;
    }
}
