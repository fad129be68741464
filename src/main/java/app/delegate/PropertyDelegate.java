package app.delegate;

import android.content.Intent;

import com.elnolio.R;
import com.nornenix.MainActivity;
import com.nornenix.NPOtherUtilityService;
import com.nornenix.NPSelfBank;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.listeners.DatabaseHelper;
import app.model.ReportTransaction;
import f8.AppConfig;

/**
 * NP replies: kind 24 a screen's session close (service type "6" just finishes, any other returns RESULT_OK
 * with "msg" and "Sertype"); kind 28 the other-utility billers of NPOtherUtilityService (NPWA_GetServiceList
 * OU 1, cached then shown); kind 29 NPSelfBank's agent bank list.
 */
public final class PropertyDelegate {
    public final int kind;
    public final Object target;

    public PropertyDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onResponse(JSONObject json) {
        switch (kind) {
            case 28: {
                NPOtherUtilityService activity = (NPOtherUtilityService) target;
                try {
                    if (json.getInt("STCODE") != 0) {
                        MainActivity.showAlert(R.drawable.nperror, activity, json.getString("STMSG"));
                        return;
                    }
                    ArrayList<ReportTransaction> services = new ArrayList<>();
                    Object message = json.get("STMSG");
                    JSONArray rows = message instanceof JSONArray ? (JSONArray) message : new JSONArray().put(message);
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        ReportTransaction t = new ReportTransaction();
                        t.serviceId = row.getString("SERID");
                        t.operatorName = row.getString("SERNAME");
                        t.categoryId = row.getString("SERTYPE");
                        t.info = row.optString("REM");
                        t.status = row.optInt("STATUS", 1);
                        services.add(t);
                    }
                    DatabaseHelper db = activity.getServiceDb();
                    db.clearTable(db.serviceTable);
                    db.saveServiceList(services);
                    activity.setServices(activity.loadServices(activity.getServiceType()));
                    activity.showServices(activity.getServices());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 29:
                NPSelfBank.handleBankListResponse((NPSelfBank) target, json);
                return;
            default: {
                MainActivity activity = (MainActivity) target;
                if (AppConfig.serviceType.equals("6")) {
                    activity.finish();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("msg", activity.responseMessage);
                data.putExtra("Sertype", AppConfig.serviceType);
                activity.setResult(-1, data);
                activity.finish();
            }
        }
    }
}
