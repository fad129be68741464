package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;


import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

/**
 * Binding of activity_topup_req. The handlers name the same views differently, so each view is also kept
 * under those names (defaultRadio = rbAdmin, paymentModeSpinner = spinnerPaymentMode, spinner/bankSpinner =
 * spinnerBank, amountInput = etAmount, dateText/statusText = tvDate, referenceInput = etRefNo, depositorInput =
 * etBranch, remarksInput = etRemarks, receiptImage = ivReceipt).
 */
public final class TopupReqBinding {
    public final ScrollView root;
    public final RadioButton rbAdmin, rbParent, defaultRadio;
    public final CommonSpinnerView spinnerPaymentMode, paymentModeSpinner, spinnerBank, bankSpinner, spinner;
    public final SmartInputField etAmount, amountInput, etRefNo, referenceInput, etBranch, depositorInput, etRemarks, remarksInput;
    public final LinearLayout layoutDate, layoutDocument;
    public final TextView tvDate, dateText, statusText;
    public final ImageView receiptImage;
    public final Button btnSubmit;

    public TopupReqBinding(ScrollView root, RadioButton rbAdmin, RadioButton rbParent, CommonSpinnerView spPaymentMode,
                           SmartInputField etAmount, CommonSpinnerView spBank, LinearLayout llDate, TextView tvDate,
                           SmartInputField etRefNo, SmartInputField etBranch, SmartInputField etRemarks,
                           LinearLayout llDocument, ImageView ivReceipt, Button btnSubmit) {
        this.root = root;
        this.rbAdmin = this.defaultRadio = rbAdmin;
        this.rbParent = rbParent;
        this.spinnerPaymentMode = this.paymentModeSpinner = spPaymentMode;
        this.etAmount = this.amountInput = etAmount;
        this.spinnerBank = this.bankSpinner = this.spinner = spBank;
        this.layoutDate = llDate;
        this.tvDate = this.dateText = this.statusText = tvDate;
        this.etRefNo = this.referenceInput = etRefNo;
        this.etBranch = this.depositorInput = etBranch;
        this.etRemarks = this.remarksInput = etRemarks;
        this.layoutDocument = llDocument;
        this.receiptImage = ivReceipt;
        this.btnSubmit = btnSubmit;
    }

    public ScrollView getRoot() {
        return root;
    }
}
