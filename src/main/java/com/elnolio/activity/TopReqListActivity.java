package com.elnolio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.R;

import java.util.ArrayList;

import app.handlers.DelegatingCallback;
import app.handlers.TopupResponseHandler;
import app.session.ApiCallType;
import callbacks.ViewModelSupplier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import merchant.mr.ApiClient;
import navigation.NavData;
import service.ServiceType;

/**
 * Top-up requests of the down-line members (GTRL). A row opens the approve/reject sheet; the action is sent
 * with submitTopupRequest and the list is loaded again after it.
 */
public final class TopReqListActivity extends ParentActivity {
    public final ViewModelLazy apiClient;
    public x0_2 binding;
    /** OTHER while the list is loaded, SUBMIT for an approve/reject. */
    public ApiCallType callType = ApiCallType.OTHER;
    public final ArrayList reportItems = new ArrayList();

    public TopReqListActivity() {
        this.apiClient = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class), new ViewModelSupplier(this, 1),
                new ViewModelSupplier(this, 0), new ViewModelSupplier(this, 2));
    }

    /** Binding of activity_top_req_list: j root, l rvReport, n tvError. */
    public final x0_2 getBinding() {
        x0_2 current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }

    public final void loadRequests() {
        reportItems.clear();
        callType = ApiCallType.OTHER;
        ApiClient.sendRequest((ApiClient) apiClient.getValue(), this, "<REQTYPE>GTRL</REQTYPE>", "GetTopupRequestList",
                ServiceType.SERVICE, false, 48);
    }

    /** Approve (status "1") or reject ("9") one request: <REQTYPE>TRA</REQTYPE> "TopupRequestAction". */
    public final void submitTopupRequest(String orderId, String amount, String remarks, String status, String walletType) {
        callType = ApiCallType.SUBMIT;
        String xml = "<REQTYPE>TRA</REQTYPE><ORDERID>" + TextUtils.htmlEncode(orderId) + "</ORDERID><AMT>"
                + TextUtils.htmlEncode(amount) + "</AMT><STATUS>" + status + "</STATUS><WT>" + TextUtils.htmlEncode(walletType)
                + "</WT><REMARKS>" + TextUtils.htmlEncode(remarks) + "</REMARKS>";
        ApiClient.sendRequest((ApiClient) apiClient.getValue(), this, xml, "TopupRequestAction", ServiceType.SERVICE, false, 48);
    }

    public final void showMessage(String msg, boolean isError) {
        TextView error = (TextView) getBinding().n;
        RecyclerView list = (RecyclerView) getBinding().l;
        error.setVisibility(isError ? View.VISIBLE : View.GONE);
        list.setVisibility(isError ? View.GONE : View.VISIBLE);
        error.setText(isError ? getString(R.string.no_data_emoji) + "\n" + msg : msg);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(R.layout.activity_top_req_list, null, false);
        int id = R.id.rvReport;
        RecyclerView rvReport = view.findViewById(id);
        if (rvReport != null) {
            id = R.id.tvError;
            TextView tvError = view.findViewById(id);
            if (tvError != null) {
                this.binding = new x0_2(view, null, rvReport, null, tvError);
                setContentView((LinearLayout) view);
                NavData navData = (NavData) getIntent().getSerializableExtra("NAV_DATA");
                Intrinsics.checkNotNull(navData);
                setToolbarTitle("" + navData.title);
                ((ApiClient) apiClient.getValue()).response.observe(this,
                        new DelegatingCallback(new TopupResponseHandler(this, 0), 3));
                loadRequests();
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
