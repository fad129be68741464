package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.elnolio.R;
import com.nornenix.NPSettlementReport;

import app.qualelin.handler.ActionHandler;

/**
 * Kind 0: NP complaint registration (below). Kind 1: NPSettlementReport's search: status (required) and date range, sent as NPWA_AEPSSettlementRep
 * and answered by ActionHandler kind 26 (opens the result list).
 */
public final class ReportButtonListener implements View.OnClickListener {
    public final NPSettlementReport activity;
    public final TextView fromView;
    public final TextView toView;
    public final int kind;

    public ReportButtonListener(NPSettlementReport activity, TextView fromView, TextView toView, int kind) {
        this.activity = activity;
        this.fromView = fromView;
        this.toView = toView;
        this.kind = kind;
    }

    /** Kind 0: the NP complaint dialog's register button, for transaction [txnRef] (dialog views on [holder]). */
    public ApiHolder holder;
    public android.content.Context context;
    public String txnRef;

    public ReportButtonListener(ApiHolder holder, android.content.Context context, String txnRef, int kind) {
        this((NPSettlementReport) null, (TextView) null, (TextView) null, kind);
        this.holder = holder;
        this.context = context;
        this.txnRef = txnRef;
    }

    /**
     * Needs a description and details; sends NPWA_UBRegisterComplaintBA, whose reply (MSG, CMPID, CASS) is
     * shown as the complaint status reply is (ActionHandler kind 20), clearing the details field.
     */
    private void registerComplaint() {
        int position = holder.spinner.getSelectedItemPosition();
        String details = holder.details.getText().toString().trim();
        if (position <= 0 || details.isEmpty()) {
            com.nornenix.MainActivity.showError(R.drawable.nperror, context, context.getString(R.string.allfild));
            return;
        }
        holder.remarkInput = holder.details;
        holder.activity.sendRequest("<REQTYPE>NPWAUBRC</REQTYPE><TNO>" + android.text.TextUtils.htmlEncode(txnRef) + "</TNO><CDID>"
                + holder.descriptionIds.get(position) + "</CDID><CDTL>" + android.text.TextUtils.htmlEncode(details) + "</CDTL>",
                "NPWA_UBRegisterComplaintBA", context, new ActionHandler(20, holder));
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            registerComplaint();
            return;
        }
        NPSettlementReport a = activity;
        if (a.statusSpinner.getSelectedItemPosition() <= 0) {
            ((TextView) a.statusSpinner.getChildAt(0)).setError(a.getString(R.string.plsselectstatusoption));
            a.statusSpinner.requestFocus();
            return;
        }
        a.selectedStatus = a.statusMap.get(a.statusSpinner.getSelectedItem().toString());
        a.fromDate = fromView.getText().toString();
        a.toDate = toView.getText().toString();
        a.sendRequest("<REQTYPE>NPWAAEPSSTR</REQTYPE><FDT>" + a.fromDate + "</FDT><TDT>" + a.toDate + "</TDT><ST>"
                + a.selectedStatus + "</ST>", "NPWA_AEPSSettlementRep", a, new ActionHandler(26, a));
    }
}
