package handlers;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnolio.activity.ComplaintStatusActivity;
import com.elnolio.activity.ParentActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

import app.adapter.ReportAdapter;
import app.handlers.MrReply;
import app.model.ApiResponse;
import app.model.ComplaintItem;
import app.session.NavigationType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Complaint status: 0 = CMS reply (STMSG[] {CID, CTYPE, CDATE, CDTL, CSTATUS} listed), 1 = filter button (the filter
 * sheet's result is fetched again), other = the chosen filter map.
 */
public final class ComplaintStatusCallback implements Function1 {
    public final ComplaintStatusActivity activity;
    public final int kind;

    public ComplaintStatusCallback(ComplaintStatusActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj) {
        ComplaintStatusActivity act = activity;
        switch (kind) {
            case 0: {
                JSONObject resp = MrReply.success(act, (ApiResponse) obj);
                if (resp == null) {
                    if (((ApiResponse) obj).data != null) act.showMessage("No Response Found!!", true);
                    return Unit.INSTANCE;
                }
                JSONArray rows = ParentActivity.Companion.toJsonArray(resp.opt("STMSG"));
                act.getComplaints().clear();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.optJSONObject(i);
                    if (row == null) continue;
                    act.getComplaints().add(new ComplaintItem(row.optString("CID"), row.optString("CTYPE"), row.optString("CDATE"),
                            row.optString("CDTL"), row.optString("CSTATUS")));
                }
                if (act.getComplaints().isEmpty()) {
                    act.showMessage("Success Response!!\nData Not Found", true);
                    return Unit.INSTANCE;
                }
                act.showMessage("", false);
                ReportAdapter adapter = new ReportAdapter(act, act.getComplaints(), 1);
                act.setAdapter(adapter);
                act.binding.recyclerView.setLayoutManager(new LinearLayoutManager(act));
                act.binding.recyclerView.setAdapter(adapter);
                return Unit.INSTANCE;
            }
            case 1:
                act.showFilterDialog(NavigationType.COMPLAINT_STATUS, "", new ComplaintStatusCallback(act, 2));
                return Unit.INSTANCE;
            default:
                act.loadFromExtras((HashMap<String, Object>) obj);
                return Unit.INSTANCE;
        }
    }
}
