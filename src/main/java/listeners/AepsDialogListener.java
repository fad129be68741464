package listeners;

import com.nornenix.NPAeps;

/**
 * A button of the NPAeps Method=19 result dialogs (1 success, 2-3 error, 4 info, 5 raw reply). The dialog
 * closes itself on the click; the transaction ids stay stored on the screen.
 */
public final class AepsDialogListener implements sd.ActionListener {
    private final NPAeps activity;
    private final int kind;

    public AepsDialogListener(NPAeps activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void s() {
    }
}
