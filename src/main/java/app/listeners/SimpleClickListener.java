package app.listeners;

/** "No" button closure of the NP AwesomeDialogs (kind 1, NPAepsFundsettlemnt's charge confirmation): the dialog just closes. */
public final class SimpleClickListener implements sd.ActionListener {
    public final int kind;

    public SimpleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void s() {
    }
}
