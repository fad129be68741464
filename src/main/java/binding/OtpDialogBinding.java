package binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.R;
import com.elnolio.customViews.SmartInputField;

/**
 * View binding of dialog_billevenue (fetched bill: details, amount options, convenience charge,
 * total). The second names are the ones the amount handlers use.
 */
public final class OtpDialogBinding {
    public final LinearLayout root;
    public final TextView tvCustName, tvBillerName, tvBillDate, tvBillPeriod, tvBillNo, tvDueDate;
    public final SmartInputField etTotalAmt, amountField, amountInput;
    public final SmartInputField etAmountCCF, chargeField, extraAmountInput;
    public final TextView tvTotal, totalView, totalText;
    public final RecyclerView rvCheckedAmt;
    public final Button btnProceed;

    private OtpDialogBinding(View v) {
        root = (LinearLayout) v;
        tvCustName = v.findViewById(R.id.tvCustName);
        tvBillerName = v.findViewById(R.id.tvBillerName);
        tvBillDate = v.findViewById(R.id.tvBillDate);
        tvBillPeriod = v.findViewById(R.id.tvBillPeriod);
        tvBillNo = v.findViewById(R.id.tvBillNo);
        tvDueDate = v.findViewById(R.id.tvDueDate);
        etTotalAmt = amountField = amountInput = v.findViewById(R.id.etTotalAmt);
        etAmountCCF = chargeField = extraAmountInput = v.findViewById(R.id.etAmountCCF);
        tvTotal = totalView = totalText = v.findViewById(R.id.tvTotal);
        rvCheckedAmt = v.findViewById(R.id.rvCheckedAmt);
        btnProceed = v.findViewById(R.id.btnProceed);
    }

    public static OtpDialogBinding bind(View view) {
        return new OtpDialogBinding(view);
    }
}
