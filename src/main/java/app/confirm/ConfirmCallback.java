package app.confirm;

import com.elnolio.activity.TopTransMemDebActivity;
import com.elnolio.activity.TopupReqActivity;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import android.text.TextUtils;
import android.widget.Switch;

import app.handlers.DispatchAction;
import app.session.NavigationType;
import binding.TopupReqBinding;
import documents.Attachment;

import kotlin.jvm.functions.Function0;

/**
 * Confirm button of the wallet summary (ActionDispatcher 8 / 9). The confirmed form becomes the request body, which
 * DispatchAction 7 / 8 sends after the SMS PIN: 7 = member top-up transfer (MTOP) or member debit (MDEB),
 * 8 = the top-up request to the admin or parent (TOPREQ, method TopupReqActivity.getApiUrl()).
 */
public final class ConfirmCallback implements Function0 {
    public final int kind;
    public final Object activity;
    public final String wallet;

    public ConfirmCallback(int kind, Object activity, String wallet) {
        this.kind = kind;
        this.activity = activity;
        this.wallet = wallet;
    }

    private static String tag(String name, Object value) {
        return "<" + name + ">" + TextUtils.htmlEncode(String.valueOf(value)) + "</" + name + ">";
    }

    @Override
    public Object invoke() {
        String body;
        if (kind == 7) {
            TopTransMemDebActivity act = (TopTransMemDebActivity) activity;
            boolean debit = act.getNavigationType3() == NavigationType.MEM_DEBIT;
            body = tag("REQTYPE", debit ? "MDEB" : "MTOP")
                    + tag("MEMBERCODE", ((CommonSpinnerView) act.getBinding().spinnerFirm).getSelectedValue())
                    + tag("AMT", ((SmartInputField) act.getBinding().etAmount).getText()) + tag("WT", wallet)
                    + (debit ? tag("REMARKS", ((SmartInputField) act.getBinding().etReason).getText())
                    : tag("VE", ((Switch) act.getBinding().switchVoucher).isChecked() ? "1" : "0")
                    + tag("REMARKS", ((SmartInputField) act.getBinding().etRemarks).getText()));
        } else {
            TopupReqActivity act = (TopupReqActivity) activity;
            TopupReqBinding b = act.getBinding();
            Attachment doc = act.selectedDocument;
            boolean withDoc = b.layoutDocument.getVisibility() == 0 && doc != null;
            body = tag("REQTYPE", "TOPREQ") + tag("RTO", b.rbAdmin.isChecked() ? "1" : "2")
                    + tag("PMODE", b.spinnerPaymentMode.getSelectedValue()) + tag("AMT", b.etAmount.getText()) + tag("WT", wallet)
                    + tag("BANKID", b.spinnerBank.getVisibility() == 0 ? b.spinnerBank.getSelectedValue() : "")
                    + tag("DDATE", b.layoutDate.getVisibility() == 0 ? b.tvDate.getText().toString().trim() : "")
                    + tag("REFNO", b.etRefNo.getVisibility() == 0 ? b.etRefNo.getText() : "")
                    + tag("BRANCH", b.etBranch.getVisibility() == 0 ? b.etBranch.getText() : "")
                    + tag("REMARKS", b.etRemarks.getVisibility() == 0 ? b.etRemarks.getText() : "")
                    + tag("DOCNM", withDoc ? doc.fileName : "") + tag("DOCTYPE", withDoc ? doc.mimeType : "")
                    + tag("DOC", withDoc ? doc.content : "");
        }
        return new DispatchAction(kind, activity, body).invoke();
    }
}
