package app.auth;

/** Receives the SMS PIN once PinDialog has verified it (or at once when no PIN is asked), and runs the guarded action. */
public interface PinResultListener {
    void dispatchAction(String pin);
}
