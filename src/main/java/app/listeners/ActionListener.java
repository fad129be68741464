package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.elnolio.R;
import com.nornenix.MainActivity;
import com.nornenix.NPHomePage;
import com.nornenix.NPSettingsList;
import com.nornenix.NPUtilityCategory;
import com.nornenix.NPUtilitytransactionReport;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import app.adapter.ReportAdapter3;
import app.model.ReportTransaction;

/**
 * NP module actions: kind 1 NPSettingsList's session-close reply; kind 2 the category search of
 * NPUtilityCategory (SearchView); kind 4 the service list requested by a utility report screen (cached,
 * then read back); kind 7 the agent 2FA status asked from the home grid's AEPS tile.
 */
public final class ActionListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object target;

    public ActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onResponse(JSONObject json) {
        switch (kind) {
            case 1:
                NPSettingsList.finishWithResult((NPSettingsList) target);
                return;
            case 7: {
                NPHomePage page = (NPHomePage) ((ReportAdapter3) target).getHost();
                NPHomePage.handleAgent2FAStatus(page, json, page.getString(R.string.aeps));
                return;
            }
            default: {
                NPUtilitytransactionReport report = (NPUtilitytransactionReport) target;
                try {
                    if (json.getInt("STCODE") != 0) {
                        MainActivity.showAlert(R.drawable.nperror, report, json.getString("STMSG"));
                        return;
                    }
                    ArrayList<ReportTransaction> services = ServiceTypeCallback.readServices(json);
                    report.dbHelper.clearTable(report.dbHelper.serviceTable);
                    report.dbHelper.saveServiceList(services);
                    report.loadTransactionsFromDb();
                } catch (Exception e) {
                    e.printStackTrace();
                    MainActivity.showAlert(R.drawable.nperror, report, "Something goes wrong");
                }
            }
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /** Shows the categories whose name contains the text (all of them for an empty text). */
    @Override
    public boolean onQueryTextChange(String text) {
        NPUtilityCategory category = (NPUtilityCategory) target;
        String needle = text.toLowerCase(Locale.ROOT);
        ArrayList<ReportTransaction> found = new ArrayList<>();
        for (ReportTransaction t : category.getServiceList()) {
            if (t.serviceTypeName != null && t.serviceTypeName.toLowerCase(Locale.ROOT).contains(needle)) found.add(t);
        }
        category.showCategories(found);
        return true;
    }
}
