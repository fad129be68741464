package app.handlers;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.elnolio.customViews.SmartInputField;

/** Binding of dialog_topup (top-up request approve/reject sheet); target is the remarks field. */
public final class NpResponseHandler {
    public final LinearLayout root;
    public final Button btnApprove, btnCancel, btnReject;
    public final SmartInputField target;
    public final TextView tvTopupAmount;

    public NpResponseHandler(LinearLayout root, Button btnApprove, Button btnCancel, Button btnReject,
                             SmartInputField etRemarks, TextView tvTopupAmount) {
        this.root = root;
        this.btnApprove = btnApprove;
        this.btnCancel = btnCancel;
        this.btnReject = btnReject;
        this.target = etRemarks;
        this.tvTopupAmount = tvTopupAmount;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
