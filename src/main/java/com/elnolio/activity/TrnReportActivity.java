/*
 * Shows a transaction report for filters passed in the launching intent. onCreate binds the layout
 * and registers an observer on the ApiClient view model's result. It then reads NavData from the
 * intent, sets the toolbar title and passes NavData.extraData to loadReport. loadReport clears the
 * shared reportRows list and sends a TRNREP request built from XML-style tags. showReportMessage
 * switches between the chart-and-list views and the error text, and every view access goes through
 * getBinding, so it needs onCreate to have assigned binding first.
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
import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.ReportAdapter;
import merchant.mr.ApiClient;
import app.dispatch2.IntentCompat;
import app.handlers.DelegatingCallback;
import app.handlers.TrnReportGetter;
import app.handlers.TrnReportHandler;
import app.menu.click.ClickListenerWrapper;

import com.elnolio.R;
import com.elnolio.chartView.view.AnimatedTransactionChartView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import navigation.NavData;

import service.ServiceType;

import v4.XmlRequestBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class TrnReportActivity extends ParentActivity {
    // Views: j root layout, k filter button, l report list, m chart, n error text
    public x0_2 binding;
    /**
     * Rows for the report list; cleared at the start of every loadReport so a new request never
     * starts with rows left over from the previous one.
     */
    public final ArrayList reportRows = new ArrayList();
    public final ViewModelLazy viewModel;
    public ReportAdapter spareBinding;
    public static final int INITIAL_PAGE = 0;

    public TrnReportActivity() {
        TrnReportGetter trnReportGetter = new TrnReportGetter(this, 0);
        // ViewModelLazy creates the ApiClient only on the first getValue call, after the activity
        // exists; the TrnReportGetter instances built with 1, 0 and 2 are passed as the store,
        // factory and extras producers in that order.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class), new TrnReportGetter(this, 1), trnReportGetter, new TrnReportGetter(this, 2));
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreate assigns binding, so
     * showReportMessage and the click and result handlers depend on onCreate having run.
     */
    public final x0_2 getBinding() {
        x0_2 activityTrnReportBinding = this.binding;
        if (activityTrnReportBinding != null) {
            return activityTrnReportBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void loadReport(HashMap hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "extraData");
        // String.valueOf turns a missing key into the text "null", which is then placed into the
        // request unchanged.
        String valueOf = String.valueOf(hashMap.get("KEY_FROM_DT"));
        String valueOf2 = String.valueOf(hashMap.get("KEY_TO_DT"));
        String valueOf3 = String.valueOf(hashMap.get("KEY_STATUS"));
        String valueOf4 = String.valueOf(hashMap.get("KEY_OPR"));
        this.reportRows.clear();
        // With KEY_OPR "M1", KEY_FROM_DT "A", KEY_TO_DT "B" and KEY_STATUS "S", the pieces in
        // order are <REQTYPE>TRNREP</REQTYPE><SERSMSCODE>M1</SERSMSCODE><FDT>A, then </FDT><TDT>,
        // B, </TDT><STATUS>, S handed to appendAll, then </STATUS>.
        StringBuilder sb = new StringBuilder("<REQTYPE>TRNREP</REQTYPE><SERSMSCODE>");
        sb.append(valueOf4);
        sb.append("</SERSMSCODE><FDT>");
        sb.append(valueOf);
        XmlRequestBuilder.appendAll(sb, "</FDT><TDT>", valueOf2, "</TDT><STATUS>", valueOf3);
        sb.append("</STATUS>");
        String sb2 = sb.toString();
        // The request goes to the view model with the operation name GetTransactionReport; the
        // reply is not returned here but arrives through the result observer registered in
        // onCreate.
        ApiClient.call((ApiClient) this.viewModel.getValue(), this, sb2, "GetTransactionReport", ServiceType.SERVICE, false, 48);
    }

    public final void showReportMessage(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "msg");
        // With z set, chart and list are hidden and the error text shows the no-data string, a
        // newline, then msg; for msg "Empty" the text is that string on one line and Empty on the
        // next.
        if (z) {
            ((AnimatedTransactionChartView) getBinding().m).setVisibility(View.GONE);
            ((TextView) getBinding().n).setVisibility(View.VISIBLE);
            ((RecyclerView) getBinding().l).setVisibility(View.GONE);
            TextView textView = (TextView) getBinding().n;
            String string = getString(R.string.no_data_emoji);
            textView.setText(string + "\n" + str);
            return;
        }
        ((AnimatedTransactionChartView) getBinding().m).setVisibility(View.VISIBLE);
        ((TextView) getBinding().n).setVisibility(View.GONE);
        ((RecyclerView) getBinding().l).setVisibility(View.VISIBLE);
        ((TextView) getBinding().n).setText(str);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        NavData navData;
        super.onCreate(bundle);
        // Inflated without a parent; each required child is looked up in turn and i holds the ID
        // being checked, so the exception at the end names the first missing view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_trn_report, null, false);
        int i = R.id.btnFilter;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnFilter);
        if (button != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            i = R.id.rvReport;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvReport);
            if (recyclerView != null) {
                i = R.id.transactionChart;
                AnimatedTransactionChartView animatedTransactionChartView = (AnimatedTransactionChartView) ViewBindings.findChildViewById(inflate, R.id.transactionChart);
                if (animatedTransactionChartView != null) {
                    i = R.id.tvError;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvError);
                    if (textView != null) {
                        this.binding = new x0_2(linearLayout, button, recyclerView, animatedTransactionChartView, textView);
                        setContentView((LinearLayout) getBinding().j);
                        ((ApiClient) this.viewModel.getValue()).result.observe(this, new DelegatingCallback(new TrnReportHandler(this, 1), 19));
                        Intent intent = getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                        // API 33 and later read the extra through the helper
                        if (Build.VERSION.SDK_INT >= 33) {
                            navData = (NavData) IntentCompat.getNavData(intent);
                        } else {
                            Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                            // A missing extra and one of another type both become null, and
                            // checkNotNull below then throws, so the screen cannot continue
                            // without NavData.
                            if (!(serializableExtra instanceof NavData)) {
                                serializableExtra = null;
                            }
                            navData = (NavData) serializableExtra;
                        }
                        Intrinsics.checkNotNull(navData);
                        // Concatenating with an empty string turns a null title into the text
                        // "null" instead of failing.
                        setToolbarTitle("" + navData.title);
                        loadReport(navData.extraData);
                        ((Button) getBinding().k).setOnClickListener(new ClickListenerWrapper(1, new TrnReportHandler(this, 0)));
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
