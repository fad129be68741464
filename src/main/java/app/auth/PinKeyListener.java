package app.auth;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PinKeyListener implements View.OnClickListener {

    public final int mode; // 0 = close the dialog; else = delete the last digit
    public final PinDialog fragment;

    public PinKeyListener(PinDialog fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        PinDialog pinDialog = this.fragment;
        switch (i) {
            case 0 :
                pinDialog.W(false, false);
                break;
            default:
                Intrinsics.checkNotNull(view);
                // Every backspace press pulses the key, even when there is nothing to delete.
                app.auth.PinDialog.pulseView(view);

                StringBuilder enteredPin = pinDialog.enteredPin;
                // An empty PIN is left as it is, so extra backspace presses are harmless.
                if (enteredPin.length() !=0) {
                    enteredPin.deleteCharAt(enteredPin.length() - 1);

                    pinDialog.refreshDots();
                    final View errorView = pinDialog.errorText;
                    if (errorView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvError");
                        throw null;
                    }

                    // Invisible, not gone: the error line hides once the PIN is edited but keeps
                    // its space, so nothing below it shifts.
                    errorView.setVisibility(View.INVISIBLE);
                }
        }
    }
}
