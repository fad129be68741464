package com.elnolio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.handlers.DelegatingCallback;
import app.handlers.VoucherSumHandler;
import app.handlers.VoucherSumProvider;
import app.menu.click.ClickListenerWrapper;
import app.session.ApiCallType;
import binding.VoucherSumBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import merchant.mr.ApiClient;
import navigation.NavData;
import service.ServiceType;

/**
 * Voucher summary between two dates (filter sheet keys KEY_FROM_DT, KEY_TO_DT, KEY_MCODE): the vouchers are listed
 * and one can be deleted.
 */
public final class VoucherSumActivity extends ParentActivity {
    public VoucherSumBinding binding;
    public final ViewModelLazy viewModel;
    public NavData navData;
    /** OTHER while the list is loaded, SUBMIT for a delete. */
    public ApiCallType reportStep = ApiCallType.OTHER;
    public final ArrayList vouchers = new ArrayList();

    public VoucherSumActivity() {
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class), new VoucherSumProvider(this, 1),
                new VoucherSumProvider(this, 0), new VoucherSumProvider(this, 2));
    }

    public final VoucherSumBinding getBinding() {
        VoucherSumBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }

    /** <REQTYPE>GVL</REQTYPE><FDT/><TDT/><MCODE/> "GetVoucherList"; a missing key is sent empty. */
    public final void loadReport(HashMap params) {
        vouchers.clear();
        reportStep = ApiCallType.OTHER;
        String xml = "<REQTYPE>GVL</REQTYPE><FDT>" + value(params, "KEY_FROM_DT") + "</FDT><TDT>" + value(params, "KEY_TO_DT")
                + "</TDT><MCODE>" + value(params, "KEY_MCODE") + "</MCODE>";
        ApiClient.sendRequest((ApiClient) viewModel.getValue(), this, xml, "GetVoucherList", ServiceType.SERVICE, false, 48);
    }

    private static String value(HashMap params, String key) {
        Object v = params == null ? null : params.get(key);
        return v == null ? "" : v.toString();
    }

    public final void showMessage(String msg, boolean isError) {
        getBinding().tvError.setVisibility(isError ? View.VISIBLE : View.GONE);
        getBinding().reportList.setVisibility(isError ? View.GONE : View.VISIBLE);
        getBinding().tvError.setText(isError ? getString(R.string.no_data_emoji) + "\n" + msg : msg);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(R.layout.activity_voucher_sum, null, false);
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
                    setContentView(getBinding().root);
                    navData = (NavData) getIntent().getSerializableExtra("NAV_DATA");
                    Intrinsics.checkNotNull(navData);
                    setToolbarTitle("" + navData.title);
                    btnFilter.setOnClickListener(new ClickListenerWrapper(1, new VoucherSumHandler(this, 0)));
                    ((ApiClient) viewModel.getValue()).response.observe(this, new DelegatingCallback(new VoucherSumHandler(this, 1), 11));
                    loadReport(navData.params);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
