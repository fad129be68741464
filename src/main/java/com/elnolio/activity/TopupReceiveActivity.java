package com.elnolio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.ReportAdapter;
import app.handlers.DelegatingCallback;
import app.handlers.MrReply;
import app.handlers.TopupReceiveSupplier;
import app.menu.click.ClickListenerWrapper;
import app.model.ApiResponse;
import app.model.TopupRecordItem;
import app.session.NavigationType;
import binding.VoucherSumBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import merchant.mr.ApiClient;
import navigation.NavData;
import service.ServiceType;

/**
 * Top-ups received between two dates (GTRR "GetTopupReceiveReport"): STMSG[]{ORDERAMT, ORDERDATE, PAYMENTMODE, PAYER,
 * REMARKS, STATUS, TOPUPAMT, TOPUPBY, TOPUPDATE, WTN} listed; the filter button picks other dates.
 */
public final class TopupReceiveActivity extends ParentActivity {
    public VoucherSumBinding binding;
    public final ViewModelLazy viewModel;
    public final ArrayList records = new ArrayList();

    public TopupReceiveActivity() {
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class), new TopupReceiveSupplier(this, 1),
                new TopupReceiveSupplier(this, 0), new TopupReceiveSupplier(this, 2));
    }

    public final void loadReport(HashMap params) {
        records.clear();
        Object from = params == null ? null : params.get("KEY_FROM_DT");
        Object to = params == null ? null : params.get("KEY_TO_DT");
        String xml = "<REQTYPE>GTRR</REQTYPE><FDT>" + (from == null ? "" : from) + "</FDT><TDT>" + (to == null ? "" : to) + "</TDT>";
        ApiClient.sendRequest((ApiClient) viewModel.getValue(), this, xml, "GetTopupReceiveReport", ServiceType.SERVICE, false, 48);
    }

    public final void showMessage(String msg, boolean isError) {
        binding.tvError.setVisibility(isError ? View.VISIBLE : View.GONE);
        binding.reportList.setVisibility(isError ? View.GONE : View.VISIBLE);
        binding.tvError.setText(isError ? getString(R.string.no_data_emoji) + "\n" + msg : msg);
    }

    private Object onResponse(Object obj) {
        JSONObject resp = MrReply.success(this, (ApiResponse) obj);
        if (resp == null) return Unit.INSTANCE;
        JSONArray rows = ParentActivity.Companion.toJsonArray(resp.opt("STMSG"));
        for (int i = 0; i < rows.length(); i++) {
            JSONObject r = rows.optJSONObject(i);
            if (r == null) continue;
            records.add(new TopupRecordItem(r.optString("ORDERAMT"), r.optString("ORDERDATE"), r.optString("PAYMENTMODE"),
                    r.optString("PAYER"), r.optString("REMARKS"), r.optString("STATUS"), r.optString("TOPUPAMT"),
                    r.optString("TOPUPBY"), r.optString("TOPUPDATE"), r.optString("WTN")));
        }
        if (records.isEmpty()) {
            showMessage("Success Response!!\nData Not Found", true);
            return Unit.INSTANCE;
        }
        showMessage("", false);
        binding.reportList.setLayoutManager(new LinearLayoutManager(this));
        binding.reportList.setAdapter(new ReportAdapter(this, records, 5));
        return Unit.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(R.layout.activity_topup_receive, null, false);
        int id = R.id.btnFilter;
        Button btnFilter = view.findViewById(id);
        if (btnFilter != null) {
            id = R.id.rvReport;
            RecyclerView rvReport = view.findViewById(id);
            if (rvReport != null) {
                id = R.id.tvError;
                TextView tvError = view.findViewById(id);
                if (tvError != null) {
                    this.binding = new VoucherSumBinding((LinearLayout) view, btnFilter, rvReport, tvError);
                    setContentView(binding.root);
                    NavData navData = (NavData) getIntent().getSerializableExtra("NAV_DATA");
                    Intrinsics.checkNotNull(navData);
                    setToolbarTitle("" + navData.title);
                    btnFilter.setOnClickListener(new ClickListenerWrapper(1, (kotlin.jvm.functions.Function1<View, Object>) v -> {
                        showFilterDialog(NavigationType.TOPUP_RECEIVE_LIST, "", result -> {
                            loadReport((HashMap) result);
                            return Unit.INSTANCE;
                        });
                        return Unit.INSTANCE;
                    }));
                    ((ApiClient) viewModel.getValue()).response.observe(this,
                            new DelegatingCallback((kotlin.jvm.functions.Function1) this::onResponse, 0));
                    loadReport(navData.params);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
