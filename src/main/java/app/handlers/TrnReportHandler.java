/*
 * Drives the transaction report screen through one Function1 whose branch is fixed by the
 * constructor index. Index 0 handles the filter click by opening the filter dialog with an index-2
 * handler as its callback, and that handler passes the chosen filter map to loadReport. Index 1
 * takes the ApiResponse, shows or hides the loading dialog, and on success turns the STMSG array
 * into TransactionItem rows that feed both a RecyclerView list and a bar chart of amounts.
 * Messages for errors, empty results and failure codes all go through showReportMessage, and
 * checked exceptions leave invoke unchecked through sneakyThrow.
 */
package app.handlers;

import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.activity.ParentActivity;
import com.elnolio.activity.TrnReportActivity;
import com.elnolio.chartView.view.AnimatedTransactionChartView;

import app.adapter.ReportAdapter;
import model.ChartData;
import model.ChartEntry;
import style.ChartConfig;
import style.ChartStyle;
import app.collections.CollectionUtils;
import app.collections.CollectionsUtil;
import app.format.MessageFormatter;
import app.model.ApiResponse;
import app.model.TransactionItem;
import app.session.NavigationType;
import views.DialogHelper;
import app.util.JsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public final class TrnReportHandler implements Function1 {
    /**
     * Picks the invoke branch: 0 for the filter click, 1 for the API response, any other value for
     * the filter result.
     */
    public final int index;
    public final TrnReportActivity activity;

    public TrnReportHandler(TrnReportActivity trnReportActivity, int index) {
        this.index = index;
        this.activity = trnReportActivity;
    }

    /**
     * The argument's type follows the index: View for 0, ApiResponse for 1, HashMap otherwise; a
     * mismatch fails the cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            int index = this.index;
            Unit unit = Unit.INSTANCE;
            TrnReportActivity trnReportActivity = this.activity;
            switch (index) {
                case 0: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Index 2 falls to the default branch, so the filter dialog's result map goes
                    // straight to loadReport.
                    TrnReportHandler filterHandler = new TrnReportHandler(trnReportActivity, 2);
                    trnReportActivity.showFilterDialog(NavigationType.TRN_REPORT, "", filterHandler);
                    break;
                }
                case 1: {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    // While loading, the shared DialogHelper dialog is shown; any other state
                    // dismisses it, but only when it exists and is showing.
                    if (apiResponse.isLoading) {
                        DialogHelper.show(trnReportActivity);
                    } else {
                        Dialog dialog = DialogHelper.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog shownDialog = DialogHelper.dialog;
                            Intrinsics.checkNotNull(shownDialog);
                            shownDialog.dismiss();
                        }
                    }
                    String error = apiResponse.error;
                    // An error is shown but does not end the branch; data, if also present, is
                    // still parsed and may replace the message.
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        trnReportActivity.showReportMessage(error, true);
                    }
                    JSONObject data = apiResponse.data;
                    if (data != null) {
                        JSONObject response = data.getJSONObject("MRRESP");
                        // Only STCODE "0" counts as success; then STMSG holds the row array, while
                        // on failure it holds the text shown in the else branch.
                        if (response.getString("STCODE").equals("0")) {
                            trnReportActivity.showReportMessage("", false);
                            // Rows are appended to the activity's reportRows list, which this
                            // method does not clear, so entries already in the list stay ahead of
                            // the new ones.
                            ArrayList rows = trnReportActivity.reportRows;
                            JSONArray items = JsonUtils.getJsonArray(response, "STMSG", "get(...)");
                            int length = items.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject item = items.getJSONObject(i);
                                // Fields are read in pairs: optString reads one key and returns ""
                                // when it is absent, then optStringChecked receives that value
                                // with the next key and its result becomes the next field,
                                // eighteen fields in all, ending with TRNID.
                                String serviceId = item.optString("SERVICEID");
                                String serviceName = JsonUtils.optStringChecked(serviceId, "optString(...)", item, "SERVICENAME", "optString(...)");
                                String serviceType = item.optString("SERVICETYPE");
                                String trnNo = JsonUtils.optStringChecked(serviceType, "optString(...)", item, "TRNNO", "optString(...)");
                                String trnDate = item.optString("TRNDATE");
                                String customerMobile = JsonUtils.optStringChecked(trnDate, "optString(...)", item, "CUSTOMERMOBILE", "optString(...)");
                                String amount = item.optString("AMOUNT");
                                String statusText = JsonUtils.optStringChecked(amount, "optString(...)", item, "STATUSTEXT", "optString(...)");
                                String statusMsg = item.optString("STATUSMSG");
                                String oprId = JsonUtils.optStringChecked(statusMsg, "optString(...)", item, "OPRID", "optString(...)");
                                String opri = item.optString("OPRI");
                                String rtdp = JsonUtils.optStringChecked(opri, "optString(...)", item, "RTDP", "optString(...)");
                                String rtdr = item.optString("RTDR");
                                String customerName = JsonUtils.optStringChecked(rtdr, "optString(...)", item, "CNAME", "optString(...)");
                                String pid = item.optString("PID");
                                String memberCode = JsonUtils.optStringChecked(pid, "optString(...)", item, "MEMBERCODE", "optString(...)");
                                String firmName = item.optString("FIRMNAME");
                                rows.add(new TransactionItem(serviceId, serviceName, serviceType, trnNo, trnDate, customerMobile, amount, statusText, statusMsg, oprId, opri, rtdp, rtdr, customerName, pid, memberCode, firmName, JsonUtils.optStringChecked(firmName, "optString(...)", item, "TRNID", "optString(...)")));
                            }
                            int position;
                            // A non-empty list gets a fresh ReportAdapter over the same rows list
                            // and a LinearLayoutManager, which lays items out vertically; an empty
                            // list shows "No Response Found!!" instead.
                            if (!rows.isEmpty()) {
                                // position is set to 0 in both branches and is used below as the
                                // index for building chart entries.
                                position = 0;
                                trnReportActivity.showReportMessage("", false);
                                trnReportActivity.spareBinding = new ReportAdapter(trnReportActivity, rows, 0);
                                RecyclerView recyclerView = (RecyclerView) trnReportActivity.getBinding().l;
                                recyclerView.setHasFixedSize(false);
                                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                                ReportAdapter reportAdapter = trnReportActivity.spareBinding;
                                if (reportAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("trnRepAdapter");
                                    throw null;
                                }
                                recyclerView.setAdapter(reportAdapter);
                            } else {
                                position = 0;
                                trnReportActivity.showReportMessage("No Response Found!!", true);
                            }
                            if (!rows.isEmpty()) {
                                // The chart's date range joins the formatted TRNDATE of the first
                                // and last rows with " - ", even if either row is later skipped
                                // for a bad amount.
                                String dateRange = MessageFormatter.concat(ParentActivity.formatDateString(((TransactionItem) CollectionsUtil.first(rows)).trnDate), " - ", ParentActivity.formatDateString(((TransactionItem) CollectionsUtil.last(rows)).trnDate));
                                int capacity = CollectionUtils.sizeOrDefault(rows, 10);
                                ArrayList entries = new ArrayList<>(capacity);
                                int size = rows.size();
                                while (position < size) {
                                    Object row = rows.get(position);
                                    // position is advanced before the amount is parsed, so the
                                    // continue for a bad amount still moves on to the next row.
                                    position++;
                                    TransactionItem transactionItem = (TransactionItem) row;
                                    String date = transactionItem.trnDate;
                                    // parseFloat turns "150.50" into 150.5f. A row with an
                                    // empty or non-numeric AMOUNT is left out of the chart.
                                    float value;
                                    try {
                                        value = Float.parseFloat(transactionItem.amount);
                                    } catch (NumberFormatException e) {
                                        continue;
                                    }
                                    String label = transactionItem.serviceName;
                                    entries.add(new ChartEntry(date, value, label));
                                }
                                // ChartData gets the entries in row order, the fixed title "Mini
                                // Statement" and the date range built above.
                                ChartData chartData = new ChartData(entries, "Mini Statement", dateRange, 20);
                                AnimatedTransactionChartView animatedTransactionChartView = (AnimatedTransactionChartView) trnReportActivity.getBinding().m;
                                // The bar-style config carries three fixed hex colours; the theme
                                // is applied to the chart view before setData passes it the data.
                                ChartConfig chartConfig = new ChartConfig(ChartStyle.BAR, 0, Color.parseColor("#FF5F6D"), Color.parseColor("#FFC371"), 0, 0, 0, 0, Color.parseColor("#6C5CE7"), 0, 0, 8387570);
                                animatedTransactionChartView.applyTheme(trnReportActivity, chartConfig, true);
                                AnimatedTransactionChartView.setData((AnimatedTransactionChartView) trnReportActivity.getBinding().m, chartData);
                            }
                        } else {
                            // On a non-zero code STMSG is read as plain text and shown as the
                            // report message; the list and chart are not touched.
                            String message = response.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            trnReportActivity.showReportMessage(message, true);
                        }
                    }
                    break;
                }
                default: {
                    HashMap hashMap = (HashMap) obj;
                    // A null map is rejected by checkNotNullParameter before loadReport sees it.
                    Intrinsics.checkNotNullParameter(hashMap, "it");
                    trnReportActivity.loadReport(hashMap);
                    break;
                }
            }
            return unit;
        } catch (Throwable throwable) {
            // Any throwable, including a JSONException for a missing MRRESP, STCODE or STMSG, is
            // rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the erased T throws the original object, so the declared
        // RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
