package be;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.R;
import com.elnolio.activity.DiscMatrixActivity;
import com.elnolio.activity.MemberListActivity;
import com.elnolio.activity.MiniStatementActivity;
import com.elnolio.activity.ParentActivity;
import com.elnolio.chartView.view.AnimatedTransactionChartView;
import com.elnolio.customViews.CommonSpinnerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ReportAdapter;
import app.adapter.ReportAdapter2;
import app.handlers.MrReply;
import app.model.ApiResponse;
import app.model.TransactionItem;
import app.session.ApiCallType;
import model.ChartData;
import model.ChartEntry;
import u5.DiscountModel;

/** The list-screen bodies of ValueCallback kinds 4, 5 and 6. */
final class ScreenReplies {
    private ScreenReplies() {}

    /** PATTERN: STMSG[]{PATID, PATNAME} fill the pattern spinner (a pick loads its matrix); FETCH: STMSG[]{SERNAME, DISCOUNT, DISCTYPE}. */
    static void discountMatrix(DiscMatrixActivity act, ApiResponse response) {
        JSONObject resp = MrReply.success(act, response);
        if (resp == null) return;
        JSONArray rows = ParentActivity.Companion.toJsonArray(resp.opt("STMSG"));
        if (act.screenMode == ApiCallType.PATTERN) {
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                if (row == null) continue;
                names.add(row.optString("PATNAME"));
                ids.add(row.optString("PATID"));
            }
            CommonSpinnerView spinner = (CommonSpinnerView) act.getBinding().m;
            spinner.setItems(names, ids, "Select Pattern");
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) act.fetchDiscountMatrix();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            return;
        }
        act.matrixRows.clear();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row != null) {
                act.matrixRows.add(new DiscountModel(row.optString("SERNAME"), row.optString("DISCOUNT"), row.optString("DISCTYPE")));
            }
        }
        if (act.matrixRows.isEmpty()) {
            act.showMessage("Success Response!!\nData Not Found", true);
            return;
        }
        act.showMessage("", false);
        act.progressView = new ReportAdapter2(act, act.matrixRows, 0);
        RecyclerView list = (RecyclerView) act.getBinding().l;
        list.setLayoutManager(new LinearLayoutManager(act));
        list.setAdapter(act.progressView);
    }

    /** Stored members (after GetMemberList) are listed. */
    static void members(MemberListActivity act, List list) {
        act.members.clear();
        act.members.addAll(list);
        TextView error = act.findViewById(R.id.tvError);
        error.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        error.setText(act.getString(R.string.no_data_emoji) + "\nNo Member Found");
        act.memberAdapter = new ReportAdapter2(act, act.members, 1);
        act.binding.rvReport.setLayoutManager(new LinearLayoutManager(act));
        act.binding.rvReport.setAdapter(act.memberAdapter);
    }

    /** LASTRECH rows are listed as transactions and drawn on the chart (date, amount, service). */
    static void miniStatement(MiniStatementActivity act, ApiResponse response) {
        JSONObject resp = MrReply.success(act, response);
        if (resp == null) return;
        JSONArray rows = ParentActivity.Companion.toJsonArray(resp.opt("STMSG"));
        act.reportList.clear();
        ArrayList<ChartEntry> entries = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject r = rows.optJSONObject(i);
            if (r == null) continue;
            TransactionItem item = new TransactionItem(r.optString("SERVICEID"), r.optString("SERVICENAME"),
                    r.optString("SERVICETYPE"), r.optString("TRNNO"), r.optString("TRNDATE"), r.optString("CUSTOMERMOBILE"),
                    r.optString("AMOUNT"), r.optString("STATUSTEXT"), r.optString("STATUSMSG"), r.optString("OPRID"),
                    r.optString("OPRI"), r.optString("RTDP"), r.optString("RTDR"), r.optString("CNAME"), r.optString("PID"),
                    r.optString("MEMBERCODE"), r.optString("FIRMNAME"), r.optString("TRNID"));
            act.reportList.add(item);
            float amount;
            try {
                amount = Float.parseFloat(item.amount);
            } catch (NumberFormatException e) {
                amount = 0f;
            }
            entries.add(new ChartEntry(item.trnDate, amount, item.serviceName));
        }
        if (act.reportList.isEmpty()) {
            act.showMessage("No Response Found!!", true);
            return;
        }
        act.showMessage("", false);
        act.reportAdapter = new ReportAdapter(act, act.reportList, 0);
        RecyclerView list = (RecyclerView) act.getBinding().recyclerView;
        list.setLayoutManager(new LinearLayoutManager(act));
        list.setAdapter(act.reportAdapter);
        String range = entries.get(0).label + " - " + entries.get(entries.size() - 1).label;
        AnimatedTransactionChartView.setData((AnimatedTransactionChartView) act.getBinding().transactionChart,
                new ChartData(entries, "Mini Statement", range, 20));
    }
}
