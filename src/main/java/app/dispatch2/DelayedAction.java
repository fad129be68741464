package app.dispatch2;

import app.auth.PinDialog;

/** Delayed step; kind 15: after the PIN dialog's success animation, hands the PIN to its listener and closes it. */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DelayedAction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        PinDialog dialog = (PinDialog) target;
        if (dialog.listener != null) dialog.listener.dispatchAction((String) value);
        dialog.W(true, false);
    }
}
