/*
 * Handles three callbacks for a ledger screen, chosen by an index fixed at construction. Index 0
 * turns an API response into ledger rows and shows them in a list. Index 1 reacts to a view click
 * by opening a filter dialog. Any other index passes the chosen filter map to fetchLedger. The
 * filter dialog is handed a new instance with index 2, so a click leads to a filter choice and
 * then a fetch. All paths act on the activity, and index 0 also appends to its item list and
 * replaces its adapter.
 */
package app.handlers;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportAdapter;
import app.model.ApiResponse;
import app.model.LedgerEntry;
import kotlin.jvm.internal.Intrinsics;
import views.DialogHelper;
import app.util.JsonUtils;

import com.elnolio.activity.MyLedgerActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

public final class MyLedgerCallback implements Function1 {
    /**
     * Values other than 0 and 1 all take the filter-fetch path.
     */
    public final int index;
    public final MyLedgerActivity activity;

    public MyLedgerCallback(MyLedgerActivity myLedgerActivity, int i) {
        this.index = i;
        this.activity = myLedgerActivity;
    }

    /**
     * Every path returns Unit or throws. Any Throwable, including a checked JSONException from
     * parsing, is rethrown unchanged through sneakyThrow, so callers see the original exception
     * type without a wrapper.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            MyLedgerActivity myLedgerActivity = this.activity;
            switch (this.index) {
                case 0:
                    ApiResponse apiResponse = (ApiResponse) obj;
                    // While the request is loading the progress dialog shows. Otherwise it is dismissed
                    // only if it exists and is showing.
                    if (apiResponse.isLoading) {
                        DialogHelper.show(myLedgerActivity);
                    } else {
                        Dialog dialog = DialogHelper.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog dialog2 = DialogHelper.dialog;
                            Intrinsics.checkNotNull(dialog2);
                            dialog2.dismiss();
                        }
                    }
                    // An error does not end the method. If data is also present it is still parsed
                    // below, and its outcome may replace this message.
                    String str = apiResponse.error;
                    if (str != null) {
                        Log.e("TAG", "Error: ".concat(str));
                        myLedgerActivity.showMessage(str, true);
                    }
                    JSONObject jSONObject = apiResponse.data;
                    if (!(jSONObject == null)) {
                        // getJSONObject and getString throw JSONException when MRRESP or STCODE is
                        // missing, and the exception leaves the method through the catch below.
                        // Only STCODE equal to the string "0" counts as success.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            JSONArray jsonArray = JsonUtils.getJsonArray(jSONObject2, "STMSG", "get(...)");
                            // Rows are appended to the activity's list; this method never clears
                            // it, so anything already in the list stays in front of the new rows.
                            ArrayList arrayList = myLedgerActivity.items;
                            int length = jsonArray.length();
                            for (int i3 = 0; i3 < length; i3++) {
                                JSONObject jSONObject3 = jsonArray.getJSONObject(i3);
                                // optString returns a non-null default for a missing key, so date,
                                // credit and balance are never null. The PARTICULARS and DRAMT
                                // values come through JsonUtils.getStringOrFallback, which is also
                                // given the preceding value.
                                String optString = jSONObject3.optString("TRNDATE");
                                String optString2 = JsonUtils.getStringOrFallback(optString, "optString(...)", jSONObject3, "PARTICULARS", "optString(...)");
                                String optString3 = jSONObject3.optString("CRAMT");
                                String optString4 = JsonUtils.getStringOrFallback(optString3, "optString(...)", jSONObject3, "DRAMT", "optString(...)");
                                String optString5 = jSONObject3.optString("BALANCE");
                                Intrinsics.checkNotNullExpressionValue(optString5, "optString(...)");
                                LedgerEntry ledgerEntry = new LedgerEntry();
                                ledgerEntry.date = optString;
                                ledgerEntry.particulars = optString2;
                                ledgerEntry.credit = optString3;
                                ledgerEntry.debit = optString4;
                                ledgerEntry.balance = optString5;
                                arrayList.add(ledgerEntry);
                            }
                            // Emptiness is checked on the whole list. If STMSG is an empty array
                            // and the list held nothing before, the not-found message is shown
                            // instead of the list.
                            if (arrayList.isEmpty()) {
                                myLedgerActivity.showMessage("Success Response!!\nData Not Found", true);
                            } else {
                                myLedgerActivity.showMessage("", false);
                                // A new adapter is built over the same list object on each
                                // success, with 2 as its third argument. It is set on the
                                // RecyclerView together with a fresh LinearLayoutManager, which is
                                // vertical by default.
                                myLedgerActivity.adapter = new ReportAdapter(myLedgerActivity, arrayList, 2);
                                RecyclerView recyclerView = myLedgerActivity.getBinding().recyclerView;
                                recyclerView.setHasFixedSize(false);
                                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                                ReportAdapter reportAdapter = myLedgerActivity.adapter;
                                if (reportAdapter != null) {
                                    recyclerView.setAdapter(reportAdapter);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("ledgerAdapter");
                                    throw null;
                                }
                            }
                        } else {
                            String string = jSONObject2.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            myLedgerActivity.showMessage(string, true);
                        }
                    }
                    return unit;
                case 1:
                    // The clicked view is only null-checked and is not otherwise used.
                    Intrinsics.checkNotNullParameter((View) obj, "it");
                    // The dialog receives navigationType2, an empty second argument and a callback
                    // with index 2, so the map it produces reaches fetchLedger through the default
                    // branch.
                    myLedgerActivity.showFilterDialog(myLedgerActivity.navigationType2, "", (kotlin.jvm.functions.Function1) new MyLedgerCallback(myLedgerActivity, 2));
                    return unit;
                default:
                    // The map is passed on unchanged; an argument that is not a HashMap fails the
                    // cast with ClassCastException.
                    HashMap hashMap = (HashMap) obj;
                    Intrinsics.checkNotNullParameter(hashMap, "it");
                    myLedgerActivity.fetchLedger(hashMap);
                    return unit;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to the inferred unchecked type lets checked exceptions be thrown without declaring
     * them. It never returns; the RuntimeException return type only allows callers to write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
