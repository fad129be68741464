package app.menu.click;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.elnolio.nppDMR.activities.DmrReply;
import com.elnolio.upiCollectDialog.UPIATMReportActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.adapter.ReportListAdapter;
import app.common.DialogHelper;
import app.npp.model.NppReportItem;

/** Reply of the UPI-ATM transaction report (kind 7): rows into the list, or the message in the empty state. */
public final class ResponseListener implements StringRequestListener {
    public final int kind;
    public final UPIATMReportActivity activity;

    public ResponseListener(int kind, UPIATMReportActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void v(String response) {
        DialogHelper.hide();
        JSONObject reply = DmrReply.parse(response);
        if (!DmrReply.ok(reply)) {
            activity.showMessage(DmrReply.message(reply), true);
            return;
        }
        JSONArray rows = reply.optJSONArray("STMSG");
        ArrayList<NppReportItem> items = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject t = rows.optJSONObject(i);
            if (t == null || t.length() == 0) continue;
            items.add(new NppReportItem(t.optString("STATUS"), t.optString("TRNID"), t.optString("TRNID"), t.optString("UTR"),
                    t.optString("UTR"), t.optString("AMOUNT"), t.optString("FEES"), t.optString("REMARKS"), t.optString("STATUSMSG"),
                    t.optString("TRNDATE"), t.optString("MEMBERCODE"), t.optString("FIRMNAME"), t.optString("CMNO"),
                    t.optString("CNM"), t.optString("ACNO"), t.optString("RNM"), t.optString("RMN")));
        }
        activity.getWord().clear();
        activity.getWord().addAll(items);
        if (items.isEmpty()) {
            activity.showMessage(activity.getString(com.elnolio.R.string.no_reports_available), true);
            return;
        }
        activity.showMessage("", false);
        activity.russain.setLayoutManager(new LinearLayoutManager(activity));
        activity.russain.setAdapter(new ReportListAdapter(activity, items, false, (app.callbacks.RowFunction) (item, position) -> { }));
    }

    @Override
    public void d(ANError error) {
        DialogHelper.hide();
        activity.showMessage(String.valueOf(error.getMessage()), true);
    }
}
