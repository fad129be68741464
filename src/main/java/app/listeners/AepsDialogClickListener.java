package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import com.elnolio.R;
import com.nornenix.NPAeps;

/** Buttons of the AEPS result dialog: 0 Balance Enquiry, 1 (more) Cash Withdrawal, 2 Mini Statement. The dialog closes
 * and sp_trntype selects that type (positions: withdrawal 0, balance enquiry 1, mini statement 2). */
public final class AepsDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final NPAeps aeps;
    public final int kind;

    public AepsDialogClickListener(Dialog dialog, NPAeps aeps, int kind) {
        this.dialog = dialog;
        this.aeps = aeps;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ((Spinner) aeps.findViewById(R.id.sp_trntype)).setSelection(kind == 0 ? 1 : kind == 1 ? 0 : 2);
    }
}
