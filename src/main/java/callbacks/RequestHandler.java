package callbacks;

import com.elnolio.commonDMR.activities.DMRCMNAddActivity;
import com.elnolio.commonDMR.activities.DMRCMNBeneListActivity;
import com.elnolio.nppDMR.activities.DmrReply;

import org.json.JSONObject;

import app.dispatch4.CallbackDispatcher;
import app.session.ApiCallType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * DMRCMNBeneListActivity's lambdas: 1 and 2 open the add-beneficiary screen (icon, empty-list row),
 * 3 observes the replies, told apart by the activity's action.
 */
public final class RequestHandler implements Function1<Object, Object> {
    public final DMRCMNBeneListActivity activity;
    public final int kind;

    public RequestHandler(DMRCMNBeneListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind != 3) {
            String title = activity.navData != null ? activity.navData.title : "";
            activity.addBeneLauncher.launch(DmrReply.intent(activity, DMRCMNAddActivity.class, DmrReply.navData(title,
                    "SPTP", activity.sptp, "bankID", activity.bankId, "data", activity.dataObj.toString())));
            return Unit.INSTANCE;
        }
        try {
            JSONObject reply = DmrReply.parse(arg);
            if (!DmrReply.ok(reply)) {
                DmrReply.show(activity, DmrReply.message(reply));
            } else if (activity.action == ApiCallType.FETCH) {
                JSONObject data = reply.optJSONObject("STMSG");
                if (data != null) {
                    activity.dataObj = data;
                    activity.populateBeneficiaries(data);
                }
            } else if (activity.action == ApiCallType.CHECK) {
                // The charge is known: the transfer goes on with the sender OTP.
                activity.showOtpDialog(new CallbackDispatcher(0, activity));
            } else if (activity.action == ApiCallType.DELETE && "1".equals(reply.optString("OTPREQ"))) {
                // The delete waits for the sender OTP (DMRCMN_SubmitDBOTP).
                activity.showOtpDialog(new app.callback.ActionDispatcher(0, activity));
            } else if (activity.action == ApiCallType.RESEND) {
                activity.placeholderTwo = reply.optString("OTPREF", DmrReply.message(reply));
            } else {
                DmrReply.show(activity, DmrReply.message(reply));
                activity.requestCustomerLogin();
            }
        } catch (Exception e) {
            DmrReply.show(activity, String.valueOf(e.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
