package ui;

/** The PIN-guarded action of a merged handler (app.support.Dispatcher): dispatchAction(pin) runs it. */
public interface ReceiptListener extends app.auth.PinResultListener {
}
