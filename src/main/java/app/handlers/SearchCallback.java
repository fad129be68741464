package app.handlers;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnolio.activity.ParentActivity;
import com.elnolio.activity.TrnStatusActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

import app.adapter.ReportAdapter;
import app.model.ApiResponse;
import app.model.TransactionItem;
import app.session.NavigationType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Transaction status: 0 = filter button (the sheet's result is looked up), 1 = TRNST reply (STMSG rows listed as
 * transactions), other = the chosen filter map.
 */
public final class SearchCallback implements Function1 {
    public final TrnStatusActivity activity;
    public final int kind;

    public SearchCallback(TrnStatusActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        TrnStatusActivity act = activity;
        switch (kind) {
            case 0:
                act.showFilterDialog(NavigationType.TRN_STATUS, "", new SearchCallback(act, 2));
                return Unit.INSTANCE;
            case 1: {
                JSONObject resp = MrReply.success(act, (ApiResponse) obj);
                if (resp == null) return Unit.INSTANCE;
                JSONArray rows = ParentActivity.Companion.toJsonArray(resp.opt("STMSG"));
                act.statusRows.clear();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject r = rows.optJSONObject(i);
                    if (r != null) act.statusRows.add(transaction(r));
                }
                if (act.statusRows.isEmpty()) {
                    act.showStatusMessage("No Response Found!!", true);
                    return Unit.INSTANCE;
                }
                act.showStatusMessage("", false);
                act.spareBinding = new ReportAdapter(act, act.statusRows, 0);
                act.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(act));
                act.getBinding().recyclerView.setAdapter(act.spareBinding);
                return Unit.INSTANCE;
            }
            default:
                act.loadStatus((HashMap) obj);
                return Unit.INSTANCE;
        }
    }

    /** A transaction row of a TRNSTAT/TRNREP reply. */
    static TransactionItem transaction(JSONObject r) {
        return new TransactionItem(r.optString("SERVICEID"), r.optString("SERVICENAME"), r.optString("SERVICETYPE"),
                r.optString("TRNNO"), r.optString("TRNDATE"), r.optString("CUSTOMERMOBILE"), r.optString("AMOUNT"),
                r.optString("STATUSTEXT"), r.optString("STATUSMSG"), r.optString("OPRID"), r.optString("OPRI"),
                r.optString("RTDP"), r.optString("RTDR"), r.optString("CNAME"), r.optString("PID"),
                r.optString("MEMBERCODE"), r.optString("FIRMNAME"), r.optString("TRNID"));
    }
}
