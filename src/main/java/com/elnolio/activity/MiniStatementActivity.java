/*
 * Shows a screen with a transaction chart, a report list and an error text. onCreate builds the
 * binding from the inflated layout, reads the navigation data for the toolbar title, observes the
 * ApiClient view model's result and starts one request. showMessage switches between the
 * chart-and-list state and the error-text state. onDestroy stops the chart's animations and clears
 * its data before the activity is torn down. The binding is assigned only in onCreate, so every
 * getBinding call depends on onCreate having found all three views.
 */
package com.elnolio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportAdapter;
import app.dispatch2.IntentCompat;
import app.dispatch3.MiniStatementBinding;
import app.handlers.DelegatingCallback;
import app.handlers.MiniStatementSupplier;

import be.ValueCallback;

import com.elnolio.R;
import com.elnolio.chartView.view.AnimatedTransactionChartView;

import model.ChartData;

import views.ViewFinder;

import service.ServiceType;

import merchant.mr.ApiClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import navigation.NavData;

import java.util.ArrayList;

public final class MiniStatementActivity extends ParentActivity {
    public static final int DEFAULT_VALUE = 0;
    public final ArrayList reportList;
    public ReportAdapter reportAdapter;
    public MiniStatementBinding binding;
    /**
     * ViewModelLazy creates the ApiClient view model on the first getValue and returns the same
     * instance afterward. The three suppliers fill the store, factory and creation-extras producer
     * positions, in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class), new MiniStatementSupplier(this, 1), new MiniStatementSupplier(MiniStatementActivity.this, 0), new MiniStatementSupplier(this, 2));


    public MiniStatementActivity() {

        reportList = new ArrayList<>();
    }

    /**
     * Throws instead of returning null while binding is unset, which holds until onCreate has
     * found every required view; the return null after the throw is not reached.
     */
    public final MiniStatementBinding getBinding() {
        MiniStatementBinding miniStatementBinding = binding;
        if (miniStatementBinding != null) {
            return miniStatementBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("miniStatementBinding");
        return null;
    }

    public final void showMessage(String msg, boolean error) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Error mode hides the chart and list and puts the message under the no-data string. For
        // example, msg "Timeout" shows that string, a line break, then Timeout.
        if (error) {
            ((AnimatedTransactionChartView) getBinding().transactionChart).setVisibility(View.GONE);
            ((TextView) getBinding().errorText).setVisibility(View.VISIBLE);
            ((RecyclerView) getBinding().recyclerView).setVisibility(View.GONE);
            ((TextView) getBinding().errorText).setText(getString(R.string.no_data_emoji) + "\n" + msg);
            return;
        }
        ((AnimatedTransactionChartView) getBinding().transactionChart).setVisibility(View.VISIBLE);
        ((TextView) getBinding().errorText).setVisibility(View.GONE);
        ((RecyclerView) getBinding().recyclerView).setVisibility(View.VISIBLE);
        ((TextView) getBinding().errorText).setText(msg);
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        Object serializable;
        View view = getLayoutInflater().inflate(R.layout.activity_mini_statement, null, false);
        LinearLayout root = (LinearLayout) view;
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.rvReport;
        // Each lookup sets missingId first, so the throw after the nested checks names the first
        // view not found. For example, with rvReport present and transactionChart absent, the
        // message names transactionChart.
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(view, R.id.rvReport);
        if (recyclerView != null) {
            missingId = R.id.transactionChart;
            AnimatedTransactionChartView transactionChart = (AnimatedTransactionChartView) ViewFinder.findChildView(view,
                    R.id.transactionChart);
            if (transactionChart != null) {
                missingId = R.id.tvError;
                TextView errorText = (TextView) ViewFinder.findChildView(view, R.id.tvError);
                if (errorText != null) {
                    binding = new MiniStatementBinding(root, recyclerView, transactionChart, errorText);
                    setContentView((LinearLayout) getBinding().root);


                    Intent intent = getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                    // From API 33 the nav data is read through IntentCompat. Earlier versions use
                    // the untyped NAV_DATA extra, where a value of another type becomes null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        serializable = IntentCompat.getNavData(intent);
                    } else {
                        Object serializableExtra = intent.getSerializableExtra("NAV_DATA");
                        serializable = (NavData) (serializableExtra instanceof NavData ? serializableExtra : null);
                    }
                    // Throws when no NavData arrived, so this screen cannot open without it.
                    Intrinsics.checkNotNull((NavData) serializable);
                    NavData navData = (NavData) serializable;
                    setToolbarTitle("" + navData.title);


                    ApiClient mainViewModel = (ApiClient) viewModel.getValue();
                    // The observer is registered with this activity as lifecycle owner and before
                    // fetchData is called, so the request's result already has a receiver.
                    mainViewModel.resultData.observe(this, new DelegatingCallback(new ValueCallback(6, this), 8));
                    ApiClient.fetchData((ApiClient) viewModel.getValue(), this, "<REQTYPE>LASTRECH</REQTYPE>", "GetLastRecharge", ServiceType.SERVICE, false, 48);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        AnimatedTransactionChartView chart = (AnimatedTransactionChartView) getBinding().transactionChart;

        // Stop animations
        if (chart.shimmerAnimator != null) {
            chart.shimmerAnimator.cancel();
        }
        chart.shimmerAnimator = null;
        if (chart.dataAnimator != null) {
            chart.dataAnimator.cancel();
        }
        chart.cancelPendingCallback();

        // Reset data
        chart.chartData = ChartData.empty();
        // Empty arrays match the empty ChartData, so the invalidate below draws no stale values.
        chart.values = new float[0];
        chart.previousValues = new float[0];
        chart.isLoading = false;
        // -1 is outside every index of the now empty values array.
        chart.selectedIndex = -1;

        chart.invalidate();

        super.onDestroy();
    }

}
