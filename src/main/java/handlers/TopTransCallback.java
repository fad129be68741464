package handlers;

import android.view.View;

import com.elnolio.activity.TopTransMemDebActivity;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import org.json.JSONObject;

import app.auth.DialogUtils;
import app.database.ActionCallable;
import app.dispatch2.ActionDispatcher;
import app.model.ApiResponse;
import app.session.NavigationType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Top-up transfer / member debit: 0 = server reply (success resets the form), 1 = submit (member, amount and, for a
 * debit, the reason are checked; the summary/PIN step follows in ActionDispatcher 8 with the regular wallet "1").
 */
public final class TopTransCallback implements Function1 {
    public final TopTransMemDebActivity activity;
    public final int kind;

    public TopTransCallback(TopTransMemDebActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        TopTransMemDebActivity act = activity;
        if (kind == 0) {
            JSONObject resp = app.handlers.MrReply.success(act, (ApiResponse) obj);
            if (resp != null) {
                String title = act.getNavigationType3() == NavigationType.MEM_DEBIT ? "Member Debit!" : "Topup Transfer!";
                DialogUtils.showCallbackStatusDialog(act, 1, title, resp.optString("STMSG"), false, () -> new ActionCallable(8, act).invoke());
            }
            return Unit.INSTANCE;
        }
        if (((CommonSpinnerView) act.binding.ninthView).getValidatedValue() == null) return Unit.INSTANCE;
        if (!((SmartInputField) act.binding.secondView).validate(true)) return Unit.INSTANCE;
        if (act.binding.thirdView.getVisibility() == View.VISIBLE && !((SmartInputField) act.binding.thirdView).validate(true)) {
            return Unit.INSTANCE;
        }
        new ActionDispatcher(8, act).onResult("1", false);
        return Unit.INSTANCE;
    }
}
