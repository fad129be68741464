package callbacks;

import com.elnolio.nppDMR.activities.DmrReply;
import com.elnolio.nppDMR.activities.NPPAddActivity;
import com.elnolio.nppDMR.activities.NPPBeneListActivity;

import org.json.JSONObject;

import app.auth.DialogUtils;
import app.session.ApiCallType;
import app.support.Dispatcher;
import f8.ActivityRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * NPPBeneListActivity's lambdas: 0 observes the replies (by currentStep: the charge goes on to the payment, the transfer's
 * result is shown), 2/3/4 open the add-beneficiary screen.
 */
public final class EventHandler implements Function1<Object, Object> {
    public final NPPBeneListActivity activity;
    public final int kind;

    public EventHandler(NPPBeneListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind != 0) {
            String title = activity.navData != null ? activity.navData.title : "";
            activity.resultLauncher.launch(DmrReply.intent(activity, NPPAddActivity.class, DmrReply.navData(title,
                    "bankID", activity.bankId, "data", activity.responseObject.toString())));
            return Unit.INSTANCE;
        }
        try {
            JSONObject reply = DmrReply.parse(arg);
            if (!DmrReply.ok(reply)) {
                DmrReply.show(activity, DmrReply.message(reply));
            } else if (activity.currentStep == ApiCallType.FETCH) {
                JSONObject data = reply.optJSONObject("STMSG");
                if (data != null) {
                    activity.responseObject = data;
                    activity.applyCustomerData(data);
                }
            } else if (activity.currentStep == ApiCallType.CHECK) {
                // The charge is known: behind the SMS PIN, Dispatcher's NPP kind opens the payment dialog, which shows it.
                JSONObject charge = reply.optJSONObject("STMSG");
                activity.chargeText = charge != null ? charge.optString("CHARGE", "0") : "0";
                ActivityRunner.run(activity, new Dispatcher(6, activity, activity.pendingDialog.binding));
            } else if (activity.currentStep == ApiCallType.SUBMIT) {
                JSONObject t = reply.optJSONObject("STMSG");
                String rupee = activity.getString(com.elnolio.R.string.app_rupees);
                DialogUtils.showStatusDialog(1, activity, "Success!", t == null ? DmrReply.message(reply) : "Transaction ID : " + t.optString("TRNID")
                        + "\nAmount : " + rupee + t.optString("AMOUNT") + "\nCharge : " + rupee + t.optString("CHARGE") + "\nUTR : " + t.optString("UTR")
                        + "\nStatus : " + t.optString("STATUSMSG"));
                activity.fetchCustomer();
            } else {
                DmrReply.show(activity, DmrReply.message(reply));
                activity.fetchCustomer();
            }
        } catch (Exception e) {
            DmrReply.show(activity, String.valueOf(e.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
