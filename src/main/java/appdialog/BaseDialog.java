package appdialog;

/** The AwesomeDialog stub's dialog (g.f_2, an AppCompatDialog) as the NP reply handlers cast it. */
public interface BaseDialog {
    void setCancelable(boolean cancelable);
}
