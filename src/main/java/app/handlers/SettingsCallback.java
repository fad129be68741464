package app.handlers;

import com.elnolio.activity.VoucherEntryActivity;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

import java.util.Date;

import app.auth.DialogUtils;
import app.model.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import merchant.mr.ApiClient;
import service.ServiceType;

/**
 * Voucher entry: 0 = server reply (success clears the form), 1 = voucher date field (past-date picker),
 * 2 = submit (member, date, amount and reference checked, confirm, then AVE "AddVoucherEntry").
 */
public final class SettingsCallback implements Function1 {
    public final VoucherEntryActivity activity;
    public final int kind;

    public SettingsCallback(VoucherEntryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        VoucherEntryActivity act = activity;
        switch (kind) {
            case 0: {
                JSONObject resp = MrReply.success(act, (ApiResponse) obj);
                if (resp != null) {
                    DialogUtils.showCallbackStatusDialog(act, 1, "Voucher Entry!", resp.optString("STMSG"), false, () -> {
                        act.getVoucherBinding().spMember.reset();
                        act.getVoucherBinding().etVoucherDate.clear();
                        act.getVoucherBinding().etAmount.clear();
                        act.getVoucherBinding().etRefNo.clear();
                        act.getVoucherBinding().etRemarks.clear();
                        act.getVoucherBinding().llMemDetails.setVisibility(View.GONE);
                        act.fetchMemberList(true);
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            }
            case 1:
                act.showDatePicker(true, millis -> {
                    act.getVoucherBinding().etVoucherDate.setText(act.getDateFormat().format(new Date((Long) millis)));
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            default: {
                CommonSpinnerView member = act.getVoucherBinding().spMember;
                SmartInputField date = act.getVoucherBinding().etVoucherDate;
                SmartInputField amount = act.getVoucherBinding().etAmount;
                SmartInputField refNo = act.getVoucherBinding().etRefNo;
                SmartInputField remarks = act.getVoucherBinding().etRemarks;
                String code = member.getValidatedValue();
                if (code == null || !date.validate(true) || !amount.validate(true) || !refNo.validate(true)) {
                    return Unit.INSTANCE;
                }
                String msg = "Voucher Details!!\n\nFirm Name : " + member.getSelectedItem() + "\nVoucher Date : " + date.getText()
                        + "\nAmount : " + act.getString(com.elnolio.R.string.app_rupees) + amount.getText() + "\nRef No. : "
                        + refNo.getText() + "\nRemarks : " + remarks.getText() + "\n\nAre you sure, you want to save this voucher?";
                DialogUtils.showConfirmDialog(act, msg, true, () -> {
                    String xml = "<REQTYPE>AVE</REQTYPE><MCODE>" + TextUtils.htmlEncode(code) + "</MCODE><VDATE>"
                            + TextUtils.htmlEncode(date.getText()) + "</VDATE><AMT>" + TextUtils.htmlEncode(amount.getText())
                            + "</AMT><REFNO>" + TextUtils.htmlEncode(refNo.getText()) + "</REFNO><REMARKS>"
                            + TextUtils.htmlEncode(remarks.getText()) + "</REMARKS><VTYPE>" + act.entryMode + "</VTYPE>";
                    ApiClient.sendRequest((ApiClient) act.voucherViewModel.getValue(), act, xml, "AddVoucherEntry",
                            ServiceType.SERVICE, false, 48);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }
        }
    }
}
