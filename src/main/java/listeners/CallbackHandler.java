package listeners;

import android.view.View;

import com.elnolio.nppDMR.activities.DmrReply;
import com.elnolio.nppDMR.activities.NPPBeneListActivity;
import com.elnolio.nppDMR.activities.NPPReportActivity;
import com.elnolio.nppDMR.activities.NPPSendActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.session.ApiCallType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * NPPSendActivity's lambdas: 0 resend OTP, 1 close the customer sheet, 2 reply observer,
 * 3 transaction report, 4 refund report, 5 customer login.
 */
public final class CallbackHandler implements Function1<Object, Object> {
    public final NPPSendActivity activity;
    public final int kind;

    public CallbackHandler(NPPSendActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: activity.resendOtp(); break;
            case 1: if (activity.customerDialog != null) activity.customerDialog.dismiss(); break;
            case 2: onReply(String.valueOf(arg)); break;
            case 3: openReport(false); break;
            case 4: openReport(true); break;
            default: activity.fetchCustomer();
        }
        return Unit.INSTANCE;
    }

    private void openReport(boolean refund) {
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        String title = activity.navData != null ? activity.navData.title : "";
        activity.startActivity(DmrReply.intent(activity, NPPReportActivity.class, DmrReply.navData(title,
                "KEY_FROM_DT", today, "KEY_TO_DT", today, "KEY_STATUS", "", "KEY_SENDER", "", "KEY_TRN_NO", "",
                "KEY_RECIPIENT", "", "KEY_IS_REFUND", refund)));
    }

    private void onReply(String text) {
        JSONObject reply = DmrReply.parse(text);
        ApiCallType step = activity.callType;
        if (step == ApiCallType.BANK) {
            ArrayList<String> names = new ArrayList<>(), codes = new ArrayList<>();
            JSONArray rows = reply.optJSONArray("STMSG");
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                if (row == null || row.length() == 0) continue;
                codes.add(row.optString("BANKCD", row.optString("BKID")));
                names.add(row.optString("BANKNM", row.optString("BKNM")));
            }
            activity.getBinding().spinnerView.setItems(names, codes);
        } else if (step == ApiCallType.FETCH) {
            JSONObject customer = reply.optJSONObject("STMSG");
            if (DmrReply.ok(reply) && customer != null) {
                String title = activity.navData != null ? activity.navData.title : "";
                activity.startActivity(DmrReply.intent(activity, NPPBeneListActivity.class, DmrReply.navData(title,
                        "bankID", activity.getBinding().spinnerView.getSelectedValue(), "data", customer.toString())));
            } else {
                activity.showCustomerDialog();
            }
        } else if (!DmrReply.ok(reply) || step == ApiCallType.RESEND) {
            DmrReply.show(activity, DmrReply.message(reply));
            if (DmrReply.ok(reply)) activity.showOtpDialog(new app.listeners.NpResponseHandler(0, activity));
        } else {
            if (activity.otpDialog != null) activity.otpDialog.dismiss();
            activity.fetchCustomer();
        }
    }
}
