package app.payment;

/** Confirm-dialog "yes" callback. */
public interface ConfirmListener {
    void onConfirm();
}
