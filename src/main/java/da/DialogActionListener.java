package da;

/** Button action of the NP info dialogs; kind 29 (OK) only lets the dialog close. */
public final class DialogActionListener implements sd.ActionListener {
    public final int kind;

    public DialogActionListener(int kind) { this.kind = kind; }

    @Override
    public void s() {
    }
}
