package app.auth;

import android.view.View;

import app.session.SessionPrefs;

/** Runs 200 ms after the 4th digit: the PIN is checked against the stored SMS PIN; wrong digits are cleared. */
public final class PinDelayedAction implements Runnable {
    public final PinDialog dialog;
    public final int kind;

    public PinDelayedAction(PinDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        String pin = dialog.enteredPin.toString();
        if (pin.equals(SessionPrefs.instance.getSmsPass())) {
            dialog.completed = true;
            dialog.showSuccess(pin);
            return;
        }
        dialog.attempts++;
        dialog.enteredPin.setLength(0);
        dialog.refreshDots();
        if (dialog.errorText != null) {
            dialog.errorText.setText("Incorrect PIN, please try again");
            dialog.errorText.setVisibility(View.VISIBLE);
        }
    }
}
