/*
 * Shows the status of one transaction. onCreate binds a button, list and error text, then reads
 * NavData from the launching intent and sets the toolbar title from it. It passes
 * NavData.extraData to loadStatus, which sends a TRNST request with the transaction and customer
 * numbers through the ApiClient view model. showStatusMessage toggles between the list and the
 * error text. The filter button and the result observer are wired to SearchCallback instances, and
 * the observer is registered only after loadStatus has sent the first request.
 */
package com.elnolio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.ReportAdapter;
import merchant.mr.ApiClient;
import app.binding.ListContentBinding;
import app.dispatch2.IntentCompat;
import app.handlers.DelegatingCallback;
import app.handlers.SearchCallback;
import handlers.TrnStatusGetter;
import app.menu.click.ClickListenerWrapper;

import com.elnolio.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import navigation.NavData;

import service.ServiceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class TrnStatusActivity extends ParentActivity {
    public static final int INITIAL_PAGE = 0;
    public ListContentBinding binding;
    public final ArrayList statusRows = new ArrayList();
    public final ViewModelLazy viewModel;
    public ReportAdapter spareBinding;

    public TrnStatusActivity() {
        TrnStatusGetter trnStatusGetter = new TrnStatusGetter(this, 0);
        // ViewModelLazy creates the ApiClient on the first getValue call; the TrnStatusGetter
        // instances built with 1, 0 and 2 serve as the store, factory and extras producers in that
        // order.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class), new TrnStatusGetter(this, 1), trnStatusGetter, new TrnStatusGetter(this, 2));
    }

    /**
     * Throws UninitializedPropertyAccessException if reached before onCreate assigns binding.
     */
    public final ListContentBinding getBinding() {
        ListContentBinding listContentBinding = this.binding;
        if (listContentBinding != null) {
            return listContentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void loadStatus(HashMap hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "extraData");
        // String concatenation turns a missing key into "null"; for KEY_TRN_NO "T1" and
        // KEY_CUST_NO "C9" the request is <REQTYPE>TRNST</REQTYPE><TRNNO>T1</TRNNO><CNO>C9</CNO>,
        // and the reply comes back through the result observer, not as a return value.
        ApiClient.call((ApiClient) this.viewModel.getValue(), this, "<REQTYPE>TRNST</REQTYPE><TRNNO>" + hashMap.get("KEY_TRN_NO") + "</TRNNO><CNO>" + hashMap.get("KEY_CUST_NO") + "</CNO>", "GetTransactionStatus", ServiceType.SERVICE, false, 16);
    }

    public final void showStatusMessage(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "msg");
        // With z set only the list is hidden and the text shows the no-data string, a newline,
        // then msg; this screen has no chart to toggle.
        if (z) {
            getBinding().textView.setVisibility(View.VISIBLE);
            getBinding().recyclerView.setVisibility(View.GONE);
            TextView textView = getBinding().textView;
            String string = getString(R.string.no_data_emoji);
            textView.setText(string + "\n" + str);
            return;
        }
        // Otherwise the list returns and the text is hidden, though msg is still written into it.
        getBinding().textView.setVisibility(View.GONE);
        getBinding().recyclerView.setVisibility(View.VISIBLE);
        getBinding().textView.setText(str);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        NavData navData;
        super.onCreate(bundle);
        // Inflated without a parent; i tracks the ID being checked so the exception below names
        // the first missing child.
        View inflate = getLayoutInflater().inflate(R.layout.activity_trn_status, null, false);
        int i = R.id.btnFilter;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnFilter);
        if (button != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            i = R.id.rvReport;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvReport);
            if (recyclerView != null) {
                i = R.id.tvError;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvError);
                if (textView != null) {
                    this.binding = new ListContentBinding(linearLayout, button, recyclerView, textView);
                    setContentView(getBinding().root);
                    Intent intent = getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                    // API 33 and later read the extra through the helper
                    if (Build.VERSION.SDK_INT >= 33) {
                        navData = (NavData) IntentCompat.getNavData(intent);
                    } else {
                        // A missing extra or one of another type becomes null, which checkNotNull
                        // below rejects.
                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                        if (!(serializableExtra instanceof NavData)) {
                            serializableExtra = null;
                        }
                        navData = (NavData) serializableExtra;
                    }
                    Intrinsics.checkNotNull(navData);
                    // A null title shows as "null" because of the empty-string concatenation.
                    setToolbarTitle("" + navData.title);
                    loadStatus(navData.extraData);
                    getBinding().button.setOnClickListener(new ClickListenerWrapper(1, new SearchCallback(this, 0)));
                    ((ApiClient) this.viewModel.getValue()).result.observe(this, new DelegatingCallback(new SearchCallback(this, 1), 20));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
