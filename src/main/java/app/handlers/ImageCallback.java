package app.handlers;

import android.view.View;

import com.elnolio.activity.ParentActivity;
import com.elnolio.activity.PostpaidActivity;

import java.util.Iterator;

import app.auth.DialogUtils;
import app.callback.CallbackHandler;
import app.database.DaoQuery;
import app.model.ApiResponse;
import app.session.ApiCallType;
import app.session.SessionPrefs;
import images.OperatorImageLoader;
import kotlin.Unit;
import merchant.mr.ApiClient;
import models.OperatorInfo;
import org.json.JSONObject;
import popups.SelectDialogHelper;
import service.ServiceType;
import views.DialogHelper;

/**
 * Callbacks of the postpaid bill screen, by kind: 0 operator chosen in the picker, 1 server
 * reply, 2 operator row (opens the picker), 3 customer/bill info button, 4 proceed button
 * (checks, summary, SMS PIN, then PostPaidBillPay through CallbackHandler).
 */
public final class ImageCallback implements app.functions.ItemCallback {
    public final PostpaidActivity activity;
    public final int kind;

    public ImageCallback(PostpaidActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** "key : value" lines of a reply object ("-" in keys shown as spaces). */
    static String describe(JSONObject obj) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (sb.length() > 0) sb.append("\n");
            sb.append(key.replace("-", " ")).append(" : ").append(obj.optString(key));
        }
        return sb.toString();
    }

    @Override
    public Object invoke(Object obj) {
        PostpaidActivity act = this.activity;
        switch (kind) {
            case 0: {
                OperatorInfo op = (OperatorInfo) obj;
                act.selectedOperator = op;
                act.getBinding().llOperator.setVisibility(View.VISIBLE);
                act.getBinding().cvOprImg.setVisibility(View.VISIBLE);
                act.getBinding().tvOprName.setText(op.serviceName);
                OperatorImageLoader.load(act, "po", op.serviceID, op.oprImage, act.getBinding().ivOprImg, new DaoQuery(8));
                if (SelectDialogHelper.dialog != null && SelectDialogHelper.dialog.isShowing()) {
                    SelectDialogHelper.dialog.dismiss();
                }
                act.getBinding().etMobNo.requestFocus();
                break;
            }
            case 1: {
                ApiResponse it = (ApiResponse) obj;
                if (it.isLoading) {
                    DialogHelper.show(act);
                } else {
                    DialogHelper.dismiss();
                }
                if (it.error != null) {
                    DialogUtils.showStatusDialog(2, act, "Error!", it.error);
                }
                if (it.data == null) break;
                JSONObject mrresp = it.data.optJSONObject("MRRESP");
                if (mrresp == null) break;
                if (!"0".equals(mrresp.optString("STCODE"))) {
                    DialogUtils.showStatusDialog(2, act, "Error!", mrresp.optString("STMSG"));
                } else if (act.requestState == ApiCallType.SUBMIT) {
                    DialogUtils.showCallbackStatusDialog(act, 1, "Postpaid Bill Pay!", mrresp.optString("STMSG"), false, new DispatchAction(4, act, mrresp));
                } else if (act.requestState == ApiCallType.FETCH) {
                    JSONObject info = mrresp.optJSONObject("STMSG");
                    act.getBinding().llCustDetails.setVisibility(View.VISIBLE);
                    act.getBinding().tvCustDetails.setText(info != null ? describe(info) : mrresp.optString("STMSG"));
                    if (info != null && info.has("BAMT")) {
                        act.getBinding().etAmount.setText(info.optString("BAMT"));
                    }
                }
                act.requestState = ApiCallType.OTHER;
                break;
            }
            case 2:
                act.loadOperators();
                break;
            case 3: {
                if (act.selectedOperator == null) {
                    DialogUtils.showStatusDialog(2, act, "Details Missing!", "Please Select Operator Buddy!");
                } else if (act.getBinding().etMobNo.validate(true)) {
                    act.requestState = ApiCallType.FETCH;
                    String xml = "<REQTYPE>PPBF</REQTYPE><CMOBNO>" + act.getBinding().etMobNo.getText() + "</CMOBNO><OPCODE>" + act.selectedOperator.serviceID + "</OPCODE>";
                    ApiClient.sendRequest((ApiClient) act.viewModel.getValue(), act, xml, "PostPaidBillFetch", ServiceType.SERVICE, false, 48);
                }
                break;
            }
            default: {
                if (act.selectedOperator == null) {
                    DialogUtils.showStatusDialog(2, act, "Details Missing!", "Please Select Operator Buddy!");
                    break;
                }
                if (!act.getBinding().etMobNo.validate(true)) break;
                if (SessionPrefs.instance.isConfirmFields()) {
                    if (!act.getBinding().etConfMobNo.validate(true)) break;
                    if (!act.getBinding().etConfMobNo.getText().equals(act.getBinding().etMobNo.getText())) {
                        act.getBinding().etConfMobNo.showError("Confirmation Mobile No. Not Matched", true);
                        break;
                    }
                }
                if (!act.getBinding().etAmount.validate(true)) break;
                String msg = "Bill Pay Summary!!\n\nMobile No. : " + act.getBinding().etMobNo.getText() + "\nBill Amount : " + act.getBinding().etAmount.getText()
                        + "\nOperator : " + act.selectedOperator.serviceName + "\n\nAre you sure, you want to do bill payment?";
                DialogUtils.showConfirmDialog(act, msg, true, () -> {
                    f8.ActivityRunner.run(act, pin -> new CallbackHandler(7, act).r(pin));
                    return Unit.INSTANCE;
                });
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
