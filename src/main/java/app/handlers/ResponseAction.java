package app.handlers;

import com.elnolio.activity.ParentActivity;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * OK of the balance-refreshed (kind 0, STMSG object) and discount-redeemed (kind 1, MRRESP)
 * dialogs: the new BALANCE, DISCOUNT and OS are stored in the session.
 */
public final class ResponseAction implements Function0 {
    public final JSONObject json;
    public final int kind;

    public ResponseAction(JSONObject json, int kind) {
        this.json = json;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ParentActivity.storeAccountInfo(json);
        return Unit.INSTANCE;
    }
}
