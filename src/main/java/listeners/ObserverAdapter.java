package listeners;

import kotlin.jvm.functions.Function1;

/** Same as observers.ObserverAdapter. */
public final class ObserverAdapter extends observers.ObserverAdapter {
    public ObserverAdapter(Function1 action, int kind) {
        super(action, kind);
    }
}
