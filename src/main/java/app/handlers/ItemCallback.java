package app.handlers;

import com.elnolio.activity.ComplaintActivity;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import org.json.JSONObject;

import app.auth.DialogUtils;
import app.callback.ActionDispatcher;
import app.database.ActionCallable;
import app.model.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Complaint entry: 0 = submit (type, reason and details checked, confirm, then ActionDispatcher sends CMP),
 * 1 = server reply (success resets the form through ActionCallable 5).
 */
public final class ItemCallback implements Function1 {
    public final ComplaintActivity activity;
    public final int kind;

    public ItemCallback(ComplaintActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        ComplaintActivity act = activity;
        if (kind == 1) {
            JSONObject resp = MrReply.success(act, (ApiResponse) obj);
            if (resp != null) {
                DialogUtils.showCallbackStatusDialog(act, 1, "Complaint Register!", resp.optString("STMSG"), false,
                        () -> new ActionCallable(5, act).invoke());
            }
            return Unit.INSTANCE;
        }
        CommonSpinnerView type = (CommonSpinnerView) act.getBinding().n;
        CommonSpinnerView reason = (CommonSpinnerView) act.getBinding().m;
        SmartInputField details = (SmartInputField) act.getBinding().l;
        if (type.getValidatedValue() == null || reason.getValidatedValue() == null || !details.validate(true)) {
            return Unit.INSTANCE;
        }
        String msg = "Complaint Details!!\n\nType : " + type.getSelectedItem() + "\nReason : " + reason.getSelectedItem()
                + "\nDetails : " + details.getText() + "\n\nAre you sure, you want to register this complaint?";
        DialogUtils.showConfirmDialog(act, msg, true, () -> {
            new ActionDispatcher(0, act).onConfirm("");
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
