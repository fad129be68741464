package app.listeners;

import com.elnolio.R;
import com.nornenix.MainActivity;
import com.nornenix.NPUtilityCategory;
import com.nornenix.NPUtilityService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.model.ReportTransaction;

/**
 * NP replies: kind 1 the service-type list of NPUtilityCategory; kind 3 the billers of NPUtilityService's
 * service type (NPWA_GetServiceList: STMSG [ ] or { } of SERID, SERNAME, SERTYPE, REM, STATUS), which are
 * cached and then shown from the cache.
 */
public final class ServiceTypeCallback {
    public final int kind;
    public final Object target;

    public ServiceTypeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onResponse(JSONObject json) {
        if (kind == 1) {
            NPUtilityCategory.handleCategoryResponse((NPUtilityCategory) target, json);
            return;
        }
        NPUtilityService activity = (NPUtilityService) target;
        try {
            if (json.getInt("STCODE") != 0) {
                MainActivity.showAlert(R.drawable.nperror, activity, json.getString("STMSG"));
                return;
            }
            ArrayList<ReportTransaction> services = readServices(json);
            DatabaseHelper database = activity.getDatabase();
            database.clearTable(database.serviceTable);
            database.saveServiceList(services);
            activity.setServiceList(activity.loadServices(activity.getServiceType()));
            activity.showServices(activity.getServiceList());
        } catch (Exception e) {
            e.printStackTrace();
            MainActivity.showAlert(R.drawable.nperror, activity, "Something goes wrong");
        }
    }

    /** The rows of an NPWA_GetServiceList reply (STMSG array or single object). */
    public static ArrayList<ReportTransaction> readServices(JSONObject json) throws Exception {
        ArrayList<ReportTransaction> list = new ArrayList<>();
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
            list.add(t);
        }
        return list;
    }
}
