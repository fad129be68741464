/*
 * Routes six callbacks for a top-up request screen by an index fixed at construction. Indices 0 to
 * 2 react to clicks: opening a date picker, viewing or scanning an attachment, and starting an API
 * call. Index 3 handles the API response. Index 4 rescans with a chosen attachment type, and any
 * other index writes a string into statusText. Several branches create new instances with other
 * indices (5 for the date picker and 4 for the viewer) so that a click, a choice and the follow-up
 * are chained through this one class. The response branch reads the activity's apiCallType to
 * decide whether rows fill the bank lists or the other lists, or whether a success dialog is
 * shown.
 */
package app.handlers;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import documents.Attachment;
import documents.AttachmentType;
import app.auth.ApiHelper;
import app.auth.DialogUtils;
import app.database.ActionCallable;
import app.dispatch2.ActionDispatcher;
import app.model.ApiResponse;
import app.scanner.CustomerDialogBinding;
import app.session.ApiCallType;
import kotlin.jvm.internal.Intrinsics;
import views.DialogHelper;
import app.util.JsonUtils;

import com.elnolio.activity.TopupReqActivity;
import com.elnolio.customViews.CommonSpinnerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

public final class TopupReqCallback implements Function1 {
    /**
     * Values 0 to 4 each pick their own branch; 5 and any other value set the status text.
     */
    public final int index;
    public final TopupReqActivity activity;

    public TopupReqCallback(TopupReqActivity topupReqActivity, int i) {
        this.index = i;
        this.activity = topupReqActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            TopupReqActivity topupReqActivity = this.activity;
            switch (this.index) {
                case 0:
                    Intrinsics.checkNotNullParameter((View) obj, "it");
                    // Index 5 makes the string the picker passes back land in statusText through
                    // the default branch.
                    topupReqActivity.showDatePicker(false, (kotlin.jvm.functions.Function1) new TopupReqCallback(topupReqActivity, 5));
                    return unit;
                case 1:
                    Intrinsics.checkNotNullParameter((View) obj, "it");
                    // If an attachment is already chosen, it is shown in a viewer whose result, an
                    // AttachmentType, rescans through index 4. Without one, scanning starts
                    // directly with AttachmentType.OTHER.
                    Attachment attachment = topupReqActivity.selectedAttachment;
                    AttachmentType docType2 = AttachmentType.OTHER;
                    if (attachment != null) {
                        topupReqActivity.showDocumentViewer(docType2, attachment, (kotlin.jvm.functions.Function1) new TopupReqCallback(topupReqActivity, 4));
                        return unit;
                    } else {
                        CustomerDialogBinding customerDialogBinding = topupReqActivity.docScanner;
                        if (customerDialogBinding != null) {
                            customerDialogBinding.scan(docType2);
                            return unit;
                        } else {
                            // docScanner must be initialised before this click arrives; otherwise
                            // an UninitializedPropertyAccessException is thrown.
                            Intrinsics.throwUninitializedPropertyAccessException("docScanner");
                            throw null;
                        }
                    }
                case 2:
                    Intrinsics.checkNotNullParameter((View) obj, "it");
                    // The URL is read from getApiUrl() at click time, and the request runs with an
                    // ActionDispatcher built from 9 and the activity.
                    ApiHelper.execute(topupReqActivity.getApiUrl(), new ActionDispatcher(9, topupReqActivity));
                    return unit;
                case 3:
                    ApiResponse apiResponse = (ApiResponse) obj;
                    TopupReqActivity topupReqActivity2 = this.activity;
                    // While the request is loading the progress dialog shows. Otherwise it is dismissed
                    // only if one exists and is showing. The error and data below are then handled
                    // independently, so one response can raise both an error dialog and data
                    // handling.
                    if (apiResponse.isLoading) {
                        DialogHelper.show(topupReqActivity2);
                    } else {
                        Dialog dialog = DialogHelper.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog dialog2 = DialogHelper.dialog;
                            Intrinsics.checkNotNull(dialog2);
                            dialog2.dismiss();
                        }
                    }
                    String str = apiResponse.error;
                    if (str != null) {
                        Log.e("TAG", "Error: ".concat(str));
                        DialogUtils.showStatusDialog(2, topupReqActivity2, "Error!", str);
                    }
                    JSONObject jSONObject = apiResponse.data;
                    if (!(jSONObject == null)) {
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        // Only STCODE equal to "0" proceeds; any other code shows STMSG in an
                        // error dialog.
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            // apiCallType must be set before the response arrives. The switch uses
                            // its ordinal, so reordering ApiCallType constants changes which
                            // branch runs: 6 and 7 load lists, 8 shows a success dialog, and any
                            // other ordinal reports an unknown type.
                            ApiCallType apiCallType = topupReqActivity2.apiCallType;
                            if (apiCallType != null) {
                                ArrayList strArr = topupReqActivity2.otherNames;
                                ArrayList arrayList = topupReqActivity2.otherIds;
                                ArrayList arrayList2 = topupReqActivity2.bankNames;
                                ArrayList arrayList3 = topupReqActivity2.bankIds;
                                switch (apiCallType.ordinal()) {
                                    case 6:
                                    case 7:
                                        // Each row appends BANKID, BANKNAME and ACNO to three
                                        // parallel lists, so position i in the ids, names and
                                        // accounts refers to the same row. The lists are not
                                        // cleared first.
                                        JSONArray jsonArray = JsonUtils.getJsonArray(jSONObject2, "STMSG", "get(...)");
                                        int length = jsonArray.length();
                                        int i3 = 0;
                                        while (true) {
                                            if (i3 < length) {
                                                JSONObject jSONObject3 = jsonArray.getJSONObject(i3);
                                                Intrinsics.checkNotNullExpressionValue(jSONObject3, "getJSONObject(...)");
                                                // An empty object stops the loop with an
                                                // unknown-response dialog, but rows read before it
                                                // stay and the spinner is still filled below. For
                                                // example, with STMSG as [{A}, {}, {B}] only the
                                                // first row is added.
                                                if (jSONObject3.length() != 0) {
                                                    ApiCallType apiCallType2 = topupReqActivity2.apiCallType;
                                                    if (apiCallType2 != null) {
                                                        // A BANK call fills the bank lists; any other call
                                                        // type reaching this loop fills the other lists.
                                                        if (apiCallType2 == ApiCallType.BANK) {
                                                            arrayList3.add(jSONObject3.optString("BANKID"));
                                                            arrayList2.add(jSONObject3.optString("BANKNAME"));
                                                            topupReqActivity2.bankAccounts.add(jSONObject3.optString("ACNO"));
                                                        } else {
                                                            arrayList.add(jSONObject3.optString("BANKID"));
                                                            strArr.add(jSONObject3.optString("BANKNAME"));
                                                            topupReqActivity2.otherAccounts.add(jSONObject3.optString("ACNO"));
                                                        }
                                                        i3++;
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                                        throw null;
                                                    }
                                                } else {
                                                    DialogUtils.showStatusDialog(2, topupReqActivity2, "Success!", "App : Unknown Response");
                                                    break;
                                                }
                                            } else {
                                                break;
                                            }
                                        }
                                        ApiCallType apiCallType3 = topupReqActivity2.apiCallType;
                                        if (apiCallType3 != null) {
                                            if (apiCallType3 == ApiCallType.BANK) {
                                                // The spinner gets the names and the matching ids,
                                                // with 4 as a further argument. The account lists
                                                // are not passed to it.
                                                CommonSpinnerView.setItems(topupReqActivity2.getBinding().spinner, arrayList2, arrayList3, 4);
                                                return unit;
                                            } else {
                                                CommonSpinnerView.setItems(topupReqActivity2.getBinding().spinner, strArr, arrayList, 4);
                                                return unit;
                                            }
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                        throw null;
                                    case 8:
                                        String string = jSONObject2.getString("STMSG");
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        // For ordinal 8, STMSG is shown as a success message
                                        // carrying an ActionCallable built from 9 and the
                                        // activity, instead of being parsed as rows.
                                        DialogUtils.showCallbackStatusDialog(topupReqActivity2, 1, "Success!", string, false, new ActionCallable(9, topupReqActivity2));
                                        return unit;
                                    default:
                                        DialogUtils.showStatusDialog(2, topupReqActivity2, "Error!", "Unknown Type For API");
                                        return unit;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                        } else {
                            String string2 = jSONObject2.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            DialogUtils.showStatusDialog(2, topupReqActivity2, "Error!", string2);
                            return unit;
                        }
                    }
                    // Reached when data is null, for example while loading or when only an error
                    // came back.
                    return unit;
                case 4:
                    // Rescans with whatever type the viewer returned.
                    AttachmentType attachmentType = (AttachmentType) obj;
                    Intrinsics.checkNotNullParameter(attachmentType, "it");
                    CustomerDialogBinding customerDialogBinding2 = topupReqActivity.docScanner;
                    if (customerDialogBinding2 != null) {
                        customerDialogBinding2.scan(attachmentType);
                        return unit;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("docScanner");
                        throw null;
                    }
                default:
                    // The string is set on statusText as is; an argument that is not a String
                    // fails the cast with ClassCastException.
                    String text = (String) obj;
                    Intrinsics.checkNotNullParameter(text, "it");
                    topupReqActivity.getBinding().statusText.setText(text);
                    return unit;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to the inferred unchecked type lets checked exceptions escape invoke undeclared. It
     * never returns; the return type only allows callers to write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
