/*
 * Handles the topup request list of TopReqListActivity, with caseIndex choosing between two roles.
 * With 0 it consumes an ApiResponse: it shows or dismisses the shared loading dialog, reports any
 * error text, then reads MRRESP. On STCODE "0" it either fills the RecyclerView with TopReqItem
 * rows when callType is OTHER, or shows a success dialog for any other call type. The list adapter
 * gets a new handler with caseIndex 1, whose branch opens a bottom sheet for one item with
 * approve, reject and cancel buttons wired to TopReqActionHandler and DismissListener. JSON errors
 * leave invoke unchanged through rethrow.
 */
package app.handlers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.ReportAdapter3;
import app.auth.DialogUtils;
import app.database.ActionCallable;
import app.common.DialogHelper;
import app.util.JsonUtils;
import app.menu.click.ClickListenerWrapper;
import app.model.ApiResponse;
import app.model.TopReqItem;
import app.session.ApiCallType;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.elnolio.R;
import com.elnolio.activity.TopReqListActivity;
import com.elnolio.customViews.SmartInputField;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TopupResponseHandler implements Function1 {

    /**
     * 0 handles API responses; every other value opens the approve and reject sheet for a
     * TopReqItem.
     */
    public final int caseIndex;
    public final TopReqListActivity activity;

    /**
     * The activity comes first and the selector second.
     */
    public TopupResponseHandler(TopReqListActivity topReqListActivity, int i) {
        this.caseIndex = i;
        this.activity = topReqListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The whole body sits in one try so that checked exceptions from JSON parsing can leave
        // through rethrow without a throws clause.
        try {
            switch (caseIndex) {
                case 0: {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    // The loading dialog follows isLoading on each response: it is shown while
                    // true and dismissed when false.
                    boolean loading = apiResponse.isLoading;
                    TopReqListActivity topReqListActivity = activity;
                    if (loading) {
                        DialogHelper.showLoading(topReqListActivity);
                    } else {
                        // DialogHelper.dialog is a shared static reference; the guard leaves a
                        // null or hidden dialog alone.
                        Dialog dialog = DialogHelper.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog dialog2 = DialogHelper.dialog;
                            Intrinsics.checkNotNull(dialog2);
                            dialog2.dismiss();
                        }
                    }
                    String error = apiResponse.error;
                    // An error is shown but does not stop processing, so a response carrying both
                    // an error and data still has its data parsed.
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        topReqListActivity.showMessage(error, true);
                    }
                    JSONObject response = apiResponse.data;
                    if (response != null) {
                        // MRRESP and STCODE are read with getJSONObject and getString, which throw
                        // JSONException when absent; that exception leaves invoke through rethrow.
                        JSONObject mrResp = response.getJSONObject("MRRESP");
                        String string = mrResp.getString("STCODE");
                        // STCODE is compared as the string "0", so a code such as "00" takes the
                        // failure branch.
                        if (string.equals("0")) {
                            ApiCallType topupApiCallType = topReqListActivity.callType;
                            ArrayList tempList = topReqListActivity.reportItems;
                            // callType must be set before a response arrives, otherwise this
                            // throws.
                            if (topupApiCallType == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            switch (topupApiCallType) {
                                case OTHER:
                                    // Rows are appended to reportItems without clearing it first,
                                    // so a repeated OTHER call adds to the rows already held. Missing
                                    // keys become "" through optString.
                                    JSONArray items = JsonUtils.getJsonArray(mrResp, "STMSG", "get(...)");
                                    int length = items.length();
                                    for (int i = 0; i < length; i++) {
                                        JSONObject object = items.getJSONObject(i);
                                        String firmName = object.optString("FIRMNAME");
                                        Intrinsics.checkNotNullExpressionValue(firmName, "optString(...)");
                                        String id = object.optString("ORDERID");
                                        Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                                        String amt = object.optString("ORDERAMT");
                                        Intrinsics.checkNotNullExpressionValue(amt, "optString(...)");
                                        String code = object.optString("MEMBERCODE");
                                        Intrinsics.checkNotNullExpressionValue(code, "optString(...)");
                                        String topAmt = object.optString("TOPUPAMT");
                                        Intrinsics.checkNotNullExpressionValue(topAmt, "optString(...)");
                                        String bank = object.optString("BANKNAME");
                                        Intrinsics.checkNotNullExpressionValue(bank, "optString(...)");
                                        String mode = object.optString("PAYMENTMODE");
                                        Intrinsics.checkNotNullExpressionValue(mode, "optString(...)");
                                        String per = object.optString("DISCPER");
                                        Intrinsics.checkNotNullExpressionValue(per, "optString(...)");
                                        String rs = object.optString("DISCRS");
                                        Intrinsics.checkNotNullExpressionValue(rs, "optString(...)");
                                        String order = object.optString("ORDERDATE");
                                        Intrinsics.checkNotNullExpressionValue(order, "optString(...)");
                                        String wt = object.optString("WT");
                                        Intrinsics.checkNotNullExpressionValue(wt, "optString(...)");
                                        String wtn = object.optString("WTN");
                                        Intrinsics.checkNotNullExpressionValue(wtn, "optString(...)");
                                        tempList.add(new TopReqItem(firmName, id, amt, code, topAmt, bank, mode, per, rs, order, "", "", wt, wtn));
                                    }
                                    // tempList is the activity's own list, so this empty check
                                    // also counts rows kept from earlier OTHER responses.
                                    if (tempList.isEmpty()) {
                                        topReqListActivity.showMessage("Success Response!!\nData Not Found", true);
                                    } else {
                                        topReqListActivity.showMessage("", false);
                                        // The adapter receives a handler built with caseIndex 1,
                                        // which lands in the default branch below.
                                        ReportAdapter3 adapter = new ReportAdapter3(topReqListActivity, tempList, new TopupResponseHandler(topReqListActivity, 1));
                                        RecyclerView rv = (RecyclerView) topReqListActivity.getBinding().l;
                                        // A new adapter and a fresh LinearLayoutManager are set
                                        // each time rows arrive.
                                        rv.setHasFixedSize(false);
                                        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
                                        rv.setAdapter(adapter);
                                    }
                                    break;
                                // Every non-OTHER call type treats STMSG as a success message.
                                default:
                                    // A missing STMSG shows the fallback "App: Empty Message"
                                    // instead of failing.
                                    String statusMsg = mrResp.optString("STMSG", "App: Empty Message");
                                    Intrinsics.checkNotNullExpressionValue(statusMsg, "optString(...)");
                                    DialogUtils.showCallbackStatusDialog(topReqListActivity, 1, "Success!", statusMsg,
                                            false, new ActionCallable(7, topReqListActivity));
                                    break;
                            }
                        } else {
                            // On a non-zero code STMSG is required as the error text; a missing
                            // key throws instead of showing a message.
                            String errorMsg = mrResp.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(errorMsg, "getString(...)");
                            topReqListActivity.showMessage(errorMsg, true);
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // Default branch: obj must be a TopReqItem, and building the sheet needs all
                    // six child views of dialog_topup.
                    TopReqItem topItem = (TopReqItem) obj;
                    Intrinsics.checkNotNullParameter(topItem, "topupModel");
                    TopReqListActivity topReqListActivity = activity;
                    // Inflated without a parent, so the layout's root becomes the dialog content
                    // directly.
                    View view = topReqListActivity.getLayoutInflater().inflate(R.layout.dialog_topup, null, false);
                    // i always holds the id being looked up, so when a lookup returns null the
                    // exception below names that first missing view.
                    int i = R.id.btnApprove;
                    Button btnApprove = (Button) ViewBindings.findChildViewById(view, R.id.btnApprove);
                    if (btnApprove != null) {
                        i = R.id.btnCancel;
                        Button btnCancel = (Button) ViewBindings.findChildViewById(view, R.id.btnCancel);
                        if (btnCancel != null) {
                            i = R.id.btnReject;
                            Button btnReject = (Button) ViewBindings.findChildViewById(view, R.id.btnReject);
                            if (btnReject != null) {
                                i = R.id.etRemarks;
                                SmartInputField etRemarks = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etRemarks);
                                if (etRemarks != null) {
                                    i = R.id.llEdit;
                                    LinearLayout llEdit = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llEdit);
                                    if (llEdit != null) {
                                        i = R.id.tvTopupAmount;
                                        TextView tvTopupAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tvTopupAmount);
                                        if (tvTopupAmount != null) {
                                            // NpResponseHandler here bundles the root layout and
                                            // the found views and is passed to both action
                                            // handlers.
                                            NpResponseHandler binding = new NpResponseHandler((LinearLayout) view, btnApprove, btnCancel, btnReject, etRemarks, tvTopupAmount);
                                            BottomSheetDialog dialog = new BottomSheetDialog(topReqListActivity);
                                            // Window.FEATURE_NO_TITLE has the value 1, so the
                                            // sheet has no title; ColorDrawable(0) makes the
                                            // window background transparent.
                                            dialog.requestWindowFeature(1);
                                            Window window = dialog.getWindow();
                                            if (window != null) {
                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                            }
                                            dialog.setContentView((LinearLayout) view);
                                            // The amount is shown as the rupee resource text
                                            // followed by the item's raw topupAmount string.
                                            tvTopupAmount.setText(topReqListActivity.getString(R.string.app_rupees) + topItem.topupAmount);
                                            // Cancel only dismisses the sheet through
                                            // DismissListener.
                                            btnCancel.setOnClickListener(new ClickListenerWrapper(1, new DismissListener(dialog, 4)));
                                            // Reject and approve share TopReqActionHandler with
                                            // the same item, activity, views and dialog; only the
                                            // last argument differs, 0 for reject and 1 for
                                            // approve.
                                            TopReqActionHandler handlerReject = new TopReqActionHandler(topItem, topReqListActivity, binding, dialog, 0);
                                            btnReject.setOnClickListener(new ClickListenerWrapper(1, handlerReject));
                                            TopReqActionHandler handlerApprove = new TopReqActionHandler(topItem, topReqListActivity, binding, dialog, 1);
                                            btnApprove.setOnClickListener(new ClickListenerWrapper(1, handlerApprove));
                                            dialog.show();
                                            return Unit.INSTANCE;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a view lookup failed; the resource name of id i makes the
                    // error point at the missing view.
                    String resourceName = view.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; writing throw lets the compiler treat this path as ending
            // here.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
