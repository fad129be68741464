package app.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.elnolio.activity.VoucherEntryActivity;
import com.elnolio.customViews.CommonSpinnerView;

import app.session.ApiCallType;
import service.ServiceType;

/**
 * Member picked on the voucher entry screen (kind 2): its details are shown and its outstanding is asked for
 * (MOS, answered as MEM_OS to the screen's lockedFlag, which appends the "Outstanding" line).
 */
public final class ItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final VoucherEntryActivity activity;

    public ItemSelectListener(int kind, VoucherEntryActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        VoucherEntryActivity act = activity;
        CommonSpinnerView spinner = act.getVoucherBinding().spMember;
        String code = spinner.getSelectedValue();
        if (position <= 0 || code.isEmpty()) {
            act.getVoucherBinding().llMemDetails.setVisibility(View.GONE);
            return;
        }
        act.getVoucherBinding().tvMemDetails.setText("Firm Name : " + spinner.getSelectedItem() + "\nMember Code : " + code);
        act.getVoucherBinding().llMemDetails.setVisibility(View.VISIBLE);
        act.cmnApiCallType = ApiCallType.MEM_OS;
        act.apiCallerPrimary.request(act, "<REQTYPE>MOS</REQTYPE><MCODE>" + code + "</MCODE>", "GetMemberOutstanding",
                ServiceType.SERVICE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.getVoucherBinding().llMemDetails.setVisibility(View.GONE);
    }
}
