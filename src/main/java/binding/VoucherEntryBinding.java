package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

/** Binding of activity_voucher_entry; outstandingView is the member details text (tvMemDetails). */
public final class VoucherEntryBinding {
    public final LinearLayout rootView;
    public final Button btnSubmit;
    public final SmartInputField etAmount, etRefNo, etRemarks, etVoucherDate;
    public final LinearLayout llMemDetails;
    public final CommonSpinnerView spMember;
    public final TextView tvMemDetails, outstandingView;

    public VoucherEntryBinding(LinearLayout rootView, Button btnSubmit, SmartInputField etAmount, SmartInputField etRefNo,
                               SmartInputField etRemarks, SmartInputField etVoucherDate, LinearLayout llMemDetails,
                               CommonSpinnerView spMember, TextView tvMemDetails) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etAmount = etAmount;
        this.etRefNo = etRefNo;
        this.etRemarks = etRemarks;
        this.etVoucherDate = etVoucherDate;
        this.llMemDetails = llMemDetails;
        this.spMember = spMember;
        this.tvMemDetails = tvMemDetails;
        this.outstandingView = tvMemDetails;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
