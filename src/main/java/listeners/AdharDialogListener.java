package listeners;

import com.nornenix.NPAdharpay;

/**
 * A button of the NPAdharpay result dialogs (2 "No" to the receipt question, 3-6 "OK" on an error,
 * info or raw reply). The dialog closes itself on the click; the screen stays as the reply left it.
 */
public final class AdharDialogListener implements sd.ActionListener {
    private final NPAdharpay activity;
    private final int kind;

    public AdharDialogListener(NPAdharpay activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void s() {
    }
}
