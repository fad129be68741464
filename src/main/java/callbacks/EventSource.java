package callbacks;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.elnolio.customViews.SmartInputField;
import com.elnolio.nppDMR.activities.DmrReply;
import com.elnolio.nppDMR.activities.NPPAddActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.handlers.ActionHandler;
import app.session.ApiCallType;
import app.session.BeneficiaryFieldKeys;
import merchant.mr.ApiClient;
import service.ServiceType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * NPPAddActivity's lambdas: 0 observes the replies (by currentStep; the add OTP opens the OTP sheet), 1 search by
 * account number, 2 verify (asks for the add OTP), 3 cancel, 4 submit (asks for the add OTP); 5 is the OTP sheet's
 * listener: resend asks again, the OTP typed sends the add (as DMRCMNAddActivity.verifyBeneficiary does).
 */
public final class EventSource implements Function1<Object, Object>, app.auth.OtpListener {
    public final NPPAddActivity activity;
    public final int kind;

    public EventSource(NPPAddActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: onReply(arg); break;
            case 1: showSearch(activity); break;
            case 3: activity.finish(); break;
            default:
                if (!activity.getBinding().inputTwo.validate(true) || !activity.getBinding().inputFour.validate(true)) return Unit.INSTANCE;
                activity.verifyInProgress = kind == 2;
                activity.requestOtp();
        }
        return Unit.INSTANCE;
    }

    /** Dialog asking for an account number; search sends DMR_SearchBeneficiary (ActionHandler kind 7). */
    static void showSearch(NPPAddActivity activity) {
        View view = activity.getLayoutInflater().inflate(com.elnolio.R.layout.dialog_dmr_search, null, false);
        Dialog dialog = new ui.ActionSheet(activity);
        dialog.setContentView(view);
        SmartInputField account = view.findViewById(com.elnolio.R.id.etAccountNo);
        view.findViewById(com.elnolio.R.id.btnSubmit).setOnClickListener(
                v -> new ActionHandler(dialog, activity, account, 7).invoke(v));
        dialog.show();
    }

    private void onReply(Object text) {
        JSONObject reply = DmrReply.parse(text);
        if (!DmrReply.ok(reply)) {
            DmrReply.show(activity, DmrReply.message(reply));
        } else if (activity.currentStep == ApiCallType.BANK) {
            ArrayList<String> names = new ArrayList<>(), codes = new ArrayList<>();
            JSONArray rows = reply.optJSONArray("STMSG");
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                if (row == null || row.length() == 0) continue;
                codes.add(row.optString("BANKCD", row.optString("BKID")));
                names.add(row.optString("BANKNM", row.optString("BKNM")));
            }
            activity.getBinding().spinnerView.setItems(names, codes);
        } else if (activity.currentStep == ApiCallType.FETCH) {
            JSONObject found = reply.optJSONObject("STMSG");
            if (found != null) {
                activity.getBinding().inputOne.setText(found.optString("RNM"));
                activity.getBinding().inputFour.setText(found.optString("RIFSC"));
            }
        } else if (activity.currentStep == ApiCallType.OTP) {
            activity.showOtpDialog(new EventSource(activity, 5));
        } else {
            DmrReply.show(activity, DmrReply.message(reply));
            activity.finishWithResult();
        }
    }

    @Override
    public void onSuccess(u8.BaseBottomSheetFragment dialog) {
        dialog.dismissDialog();
        activity.requestOtp();
    }

    @Override
    public void onError(String otp) {
        app.binding.FormBinding b = activity.getBinding();
        activity.currentStep = ApiCallType.SUBMIT;
        String xml = "<REQTYPE>NAB</REQTYPE><BNKPP>" + activity.bankId + "</BNKPP><CM>" + TextUtils.htmlEncode(activity.customerMobile)
                + "</CM><RNM>" + TextUtils.htmlEncode(b.inputOne.getText()) + "</RNM><RMNO>" + TextUtils.htmlEncode(b.inputThree.getText())
                + "</RMNO><RBKID>" + b.spinnerView.getSelectedValue() + "</RBKID><RACNO>" + TextUtils.htmlEncode(b.inputTwo.getText())
                + "</RACNO><RIFSC>" + TextUtils.htmlEncode(b.inputFour.getText()) + "</RIFSC><OTP>" + otp + "</OTP><LT>"
                + BeneficiaryFieldKeys.latitude + "</LT><LG>" + BeneficiaryFieldKeys.longitude + "</LG><GAC>" + BeneficiaryFieldKeys.accuracy + "</GAC>";
        ApiClient.request(activity.getViewModel(), activity, xml, "NPP_AddBeneficiary", ServiceType.DMR, false, 48);
    }
}
