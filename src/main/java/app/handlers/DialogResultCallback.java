package app.handlers;

import android.view.View;

import com.elnolio.activity.DTHActivity;

import app.auth.DialogUtils;
import app.dispatch4.CallbackDispatcher;
import app.model.ApiResponse;
import app.session.ApiCallType;
import kotlin.Unit;
import merchant.mr.ApiClient;
import models.OperatorInfo;
import org.json.JSONObject;
import popups.SelectDialogHelper;
import service.ServiceType;
import views.DialogHelper;

/**
 * Callbacks of the DTH recharge screen, by kind: 0 operator row (opens the picker), 1 operator
 * chosen, 2 verify customer, 3 customer info, 4 proceed (checks, summary, SMS PIN, then
 * DTHRecharge through CallbackDispatcher), 5 server reply.
 */
public final class DialogResultCallback implements app.functions.ItemCallback {
    public final DTHActivity activity;
    public final int kind;

    public DialogResultCallback(DTHActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    private boolean customerIdValid() {
        DTHActivity act = this.activity;
        if (act.selectedCustomer == null) {
            DialogUtils.showStatusDialog(2, act, "Details Missing!", "Please Select Operator Buddy!");
            return false;
        }
        return act.getBinding().customerIdInput.validate(true);
    }

    private void requestCustomerInfo(ApiCallType state) {
        DTHActivity act = this.activity;
        act.operatorType = state;
        String xml = "<REQTYPE>DTHCI</REQTYPE><CID>" + act.getBinding().customerIdInput.getText() + "</CID><OPCODE>" + act.selectedCustomer.serviceID + "</OPCODE>";
        ApiClient.sendRequest((ApiClient) act.dthViewModel.getValue(), act, xml, "DTHCustomerInfo", ServiceType.SERVICE, false, 48);
    }

    @Override
    public Object invoke(Object obj) {
        DTHActivity act = this.activity;
        switch (kind) {
            case 0:
                act.loadOperators();
                break;
            case 1:
                act.showCustomerDetails((OperatorInfo) obj);
                if (SelectDialogHelper.dialog != null && SelectDialogHelper.dialog.isShowing()) {
                    SelectDialogHelper.dialog.dismiss();
                }
                act.getBinding().customerIdInput.requestFocus();
                break;
            case 2:
                if (customerIdValid()) requestCustomerInfo(ApiCallType.CHECK);
                break;
            case 3:
                if (customerIdValid()) requestCustomerInfo(ApiCallType.FETCH);
                break;
            case 4: {
                if (!customerIdValid()) break;
                if (!act.getBinding().mobileInput.validate(true)) break;
                if (!act.getBinding().mobileInput.getText().equals(act.getBinding().customerIdInput.getText())) {
                    act.getBinding().mobileInput.showError("Confirmation Customer ID Not Matched", true);
                    break;
                }
                if (!act.getBinding().amountInput.validate(true)) break;
                String msg = "Recharge Summary!!\n\nCustomer ID : " + act.getBinding().customerIdInput.getText() + "\nRecharge Amount : " + act.getBinding().amountInput.getText()
                        + "\nOperator : " + act.selectedCustomer.serviceName + "\n\nAre you sure, you want to do recharge?";
                DialogUtils.showConfirmDialog(act, msg, true, () -> {
                    f8.ActivityRunner.run(act, pin -> new CallbackDispatcher(4, act).r(pin));
                    return Unit.INSTANCE;
                });
                break;
            }
            default: {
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
                ApiCallType state = act.operatorType;
                act.operatorType = ApiCallType.OTHER;
                if (!"0".equals(mrresp.optString("STCODE"))) {
                    DialogUtils.showStatusDialog(2, act, "Error!", mrresp.optString("STMSG"));
                } else if (state == ApiCallType.SUBMIT) {
                    DialogUtils.showCallbackStatusDialog(act, 1, "DTH Recharge!", mrresp.optString("STMSG"), false, new DispatchAction(0, act, mrresp));
                } else if (state == ApiCallType.FETCH || state == ApiCallType.CHECK) {
                    JSONObject info = mrresp.optJSONObject("STMSG");
                    String text = info != null ? ImageCallback.describe(info) : mrresp.optString("STMSG");
                    if (state == ApiCallType.CHECK) {
                        DialogUtils.showStatusDialog(1, act, "Customer Verified!", text);
                    } else {
                        act.getBinding().custDetailsLayout.setVisibility(View.VISIBLE);
                        act.getBinding().custDetailsText.setText(text);
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
