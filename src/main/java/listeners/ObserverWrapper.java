package listeners;

import kotlin.jvm.functions.Function1;

/** Same as observers.ObserverAdapter. */
public final class ObserverWrapper extends observers.ObserverAdapter {
    public ObserverWrapper(Function1 action, int kind) {
        super(action, kind);
    }
}
