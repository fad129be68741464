package app.handlers;

import com.elnolio.activity.EnquiryActivity;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import org.json.JSONObject;

import app.auth.DialogUtils;
import app.model.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Membership enquiry: 0 = server reply (success clears the form), 1 = submit button (checks, then sends MENQ). */
public final class EnquiryHandler implements Function1 {
    public final EnquiryActivity activity;
    public final int kind;

    public EnquiryHandler(EnquiryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        EnquiryActivity act = activity;
        if (kind == 0) {
            JSONObject resp = MrReply.success(act, (ApiResponse) obj);
            if (resp != null) {
                DialogUtils.showCallbackStatusDialog(act, 1, "Membership Enquiry!", resp.optString("STMSG"), false,
                        () -> new EnquiryDataSupplier(act, 0).invoke());
            }
            return Unit.INSTANCE;
        }
        if (((CommonSpinnerView) act.getBinding().ninthView).getValidatedValue() == null) return Unit.INSTANCE;
        Object[] fields = {act.getBinding().fourthView, act.getBinding().fifthView, act.getBinding().sixthView,
                act.getBinding().secondView, act.getBinding().seventhView, act.getBinding().thirdView};
        for (Object field : fields) {
            if (!((SmartInputField) field).validate(true)) return Unit.INSTANCE;
        }
        new EnquiryDataSupplier(act, 1).invoke();
        return Unit.INSTANCE;
    }
}
