/*
 * Callback for VoucherSumActivity whose kind selects what invoke does with its argument. A
 * filter-button click opens the filter dialog, and the parameter map it returns is stored and used
 * to reload the report. An ApiResponse drives the progress dialog and either fills the voucher
 * list or shows a success message. A tapped voucher opens a delete confirmation. The handler
 * creates more instances of itself for the filter result (kind 2) and for the adapter's item taps
 * (kind 3), so one screen passes through these branches in turn. JSON errors propagate unwrapped
 * through sneakyThrow.
 */
package app.handlers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.R;
import com.elnolio.activity.VoucherSumActivity;

import app.adapter.ReportAdapter3;
import app.auth.DialogUtils;
import app.database.ActionCallable;
import app.database.ConfirmAction;
import app.menu.click.ClickListenerWrapper;
import app.model.ApiResponse;
import navigation.NavData;
import app.model.VoucherInfo;
import app.session.ApiCallType;
import app.session.NavigationType;
import views.DialogHelper;
import app.util.JsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VoucherSumHandler implements Function1 {
    public final int kind;

    public final VoucherSumActivity activity;

    public VoucherSumHandler(VoucherSumActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            VoucherSumActivity voucherSumActivity = this.activity;
            switch (this.kind) {
                case 0: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // The filter dialog receives a kind 2 handler, so the HashMap it produces
                    // comes back into this class.
                    voucherSumActivity.showFilterDialog(NavigationType.VO_SUMMARY, "", new VoucherSumHandler(voucherSumActivity, 2));
                    return Unit.INSTANCE;
                }
                case 1: {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    // A loading response shows the shared DialogHelper progress dialog. Any other
                    // response dismisses that dialog if it is showing, before the error and data
                    // checks below.
                    if (apiResponse.isLoading) {
                        DialogHelper.show(voucherSumActivity);
                    } else {
                        Dialog progressDialog = DialogHelper.dialog;
                        if (progressDialog != null && progressDialog.isShowing()) {
                            Dialog shownDialog = DialogHelper.dialog;
                            Intrinsics.checkNotNull(shownDialog);
                            shownDialog.dismiss();
                        }
                    }
                    // An error is logged and shown, but processing continues, so a response that
                    // carries both an error and data also has its data handled.
                    String error = apiResponse.error;
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        voucherSumActivity.showMessage(error, true);
                    }
                    JSONObject json = apiResponse.data;
                    if (json != null) {
                        JSONObject response = json.getJSONObject("MRRESP");
                        if (response.getString("STCODE").equals("0")) {
                            // reportStep must be set before any response arrives; if it is null,
                            // an uninitialised-property exception is thrown.
                            ApiCallType apiCallType = voucherSumActivity.reportStep;
                            ArrayList vouchers = voucherSumActivity.vouchers;
                            if (apiCallType == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            } else if (ApiCallTypeIndexMap.apiCallTypeSwitchMap[apiCallType.ordinal()] != 1) {
                                // Only the ApiCallType whose ordinal maps to 1 in
                                // ApiCallTypeIndexMap (ordinal 34) yields a voucher list. Every
                                // other step treats STMSG as plain text and shows it in a Success
                                // dialog, with "App: Empty Message" used when STMSG is absent.
                                String message = response.optString("STMSG", "App: Empty Message");
                                Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                DialogUtils.showCallbackStatusDialog(voucherSumActivity, 1, "Success!", message, false, new ActionCallable(11, voucherSumActivity));
                            } else {
                                // In the list branch STMSG must be an array, and each element
                                // becomes one VoucherInfo.
                                JSONArray jsonArray = JsonUtils.getJsonArray(response, "STMSG", "get(...)");
                                int length = jsonArray.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject item = jsonArray.getJSONObject(i);
                                    String voucherNo = item.optString("VOUCHERNO");
                                    String memberCode = JsonUtils.optStringOr(voucherNo, "optString(...)", item, "MEMBERCODE", "optString(...)");
                                    String firmName = item.optString("FIRMNAME");
                                    String voucherDate = JsonUtils.optStringOr(firmName, "optString(...)", item, "VOUCHERDATE", "optString(...)");
                                    String refNo = item.optString("REFNO");
                                    String amount = JsonUtils.optStringOr(refNo, "optString(...)", item, "AMOUNT", "optString(...)");
                                    String remarks = item.optString("REMARKS");
                                    Intrinsics.checkNotNullExpressionValue(remarks, "optString(...)");
                                    // Entries are appended to the activity's existing vouchers
                                    // list; this branch does not clear it first.
                                    vouchers.add(new VoucherInfo(voucherNo, memberCode, firmName, voucherDate, refNo, amount, remarks));
                                }
                                // A list that is still empty after parsing, for example when STMSG
                                // is [], shows the Data Not Found message instead of attaching an
                                // adapter.
                                if (vouchers.isEmpty()) {
                                    voucherSumActivity.showMessage("Success Response!!\nData Not Found", true);
                                } else {
                                    voucherSumActivity.showMessage("", false);
                                    // Rows receive a kind 3 handler, so tapping a voucher opens
                                    // the delete confirmation in the default branch.
                                    VoucherSumHandler voucherSumHandler = new VoucherSumHandler(voucherSumActivity, 3);
                                    ReportAdapter3 reportAdapter3 = new ReportAdapter3(voucherSumActivity, vouchers, voucherSumHandler);
                                    RecyclerView recyclerView = voucherSumActivity.getBinding().reportList;
                                    recyclerView.setHasFixedSize(false);
                                    // Each successful list response attaches a fresh
                                    // LinearLayoutManager and adapter to the same RecyclerView.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                                    recyclerView.setAdapter(reportAdapter3);
                                }
                            }
                        } else {
                            // A non-zero STCODE shows STMSG as an error; getString throws if STMSG
                            // is absent.
                            String string = response.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            voucherSumActivity.showMessage(string, true);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    HashMap hashMap = (HashMap) obj;
                    Intrinsics.checkNotNullParameter(hashMap, "it");
                    // navData must already be set, or checkNotNull throws. The filter map is
                    // stored on it before the report is loaded with the same map.
                    NavData navData = voucherSumActivity.navData;
                    Intrinsics.checkNotNull(navData);
                    navData.params = hashMap;
                    voucherSumActivity.loadReport(hashMap);
                    return Unit.INSTANCE;
                }
                default: {
                    VoucherInfo voucherInfo = (VoucherInfo) obj;
                    Intrinsics.checkNotNullParameter(voucherInfo, "vModel");
                    // DispatchAction holds the activity and the chosen voucher; it is reached only
                    // through the Delete button's ConfirmAction.
                    DispatchAction dispatchAction = new DispatchAction(9, voucherSumActivity, voucherInfo);
                    String message = JsonUtils.concat("Are you sure, you want to delete this voucher?\n\nVoucher Details As Below :\n\nVoucher No. : ", voucherInfo.voucherNo, "\n");
                    try {
                        Dialog dialog = new Dialog(voucherSumActivity);
                        dialog.setContentView(R.layout.dialog_validation);
                        // With both flags false, neither the back key nor a tap outside closes the
                        // dialog; only its buttons do.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        // Each view lookup is null-checked, so a layout missing any of these ids
                        // throws, and the catch below reports it as a toast.
                        View iconView = dialog.findViewById(R.id.imgIcon);
                        Intrinsics.checkNotNull(iconView);
                        ImageView imgIcon = (ImageView) iconView;
                        View titleView = dialog.findViewById(R.id.txtTitle);
                        Intrinsics.checkNotNull(titleView);
                        TextView txtTitle = (TextView) titleView;
                        View messageView = dialog.findViewById(R.id.txtMessage);
                        Intrinsics.checkNotNull(messageView);
                        TextView txtMessage = (TextView) messageView;
                        View okView = dialog.findViewById(R.id.btnOk);
                        Intrinsics.checkNotNull(okView);
                        Button btnOk = (Button) okView;
                        View cancelView = dialog.findViewById(R.id.btnCancel);
                        Intrinsics.checkNotNull(cancelView);
                        Button btnCancel = (Button) cancelView;
                        txtTitle.setText(voucherSumActivity.getString(R.string.confirm_details));
                        txtMessage.setText(message);
                        imgIcon.setImageResource(R.drawable.ic_error);
                        btnOk.setText(voucherSumActivity.getString(R.string.delete));
                        btnOk.setBackgroundResource(R.drawable.ic_btn_bg_red);
                        btnCancel.setVisibility(View.VISIBLE);
                        // Delete runs a ConfirmAction that holds both the delete action and this
                        // dialog. Cancel runs a DismissListener for the dialog.
                        ConfirmAction confirmAction = new ConfirmAction(24, dispatchAction, dialog);
                        btnOk.setOnClickListener(new ClickListenerWrapper(1, confirmAction));
                        DismissListener closeAction = new DismissListener(dialog, 5);
                        btnCancel.setOnClickListener(new ClickListenerWrapper(1, closeAction));
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // The transparent background lets the layout's own shape show. -1 and
                            // -2 are MATCH_PARENT width and WRAP_CONTENT height.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            window.setLayout(-1, -2);
                        }
                        View content = dialog.findViewById(android.R.id.content);
                        Intrinsics.checkNotNull(content);
                        content.startAnimation(AnimationUtils.loadAnimation(voucherSumActivity, R.anim.dialog_scale));
                        dialog.show();
                    } catch (Exception e) {
                        // Any failure while building the dialog shows the exception message as a
                        // toast ("null" when the message is missing), and invoke still returns
                        // Unit.
                        Toast.makeText(voucherSumActivity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSON parsing) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is rethrown unchanged; the
        // declared return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
