/*
 * Drives the prepaid recharge screen through one callback type whose mode is fixed when it is
 * built. Click modes read the form fields and the selected operator. Before sending an XML-style
 * request through ApiClient, they set the activity's rechargeMode, and the response mode later
 * branches on that value to tell plan lists, R-offers, operator detection, circle lists, logo
 * images and recharge results apart. The modes share state through the activity: rechargeMode,
 * selectedOperator, plansList, operatorAdapter and the circle lists. Because of this, rechargeMode
 * has to be set before each request is sent, and the operator picker has to have created
 * operatorAdapter before a logo response arrives.
 */
package app.handlers;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.elnolio.activity.Prepaid;

import app.adapter.OperatorListAdapter;
import callbacks.ActivityCallback;
import app.auth.DialogUtils;
import app.util.JsonUtils;
import app.model.ApiResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import models.OperatorInfo;
import app.model.Plan;
import merchant.mr.ApiClient;
import views.DialogHelper;
import popups.SelectDialogHelper;
import service.ServiceType;
import app.session.SessionPrefs;
import text.StringBuilders;
import v4.TextConcat;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles callbacks for the Prepaid screen. The mode fixed at construction decides what invoke()
 * receives: 0 an API response, 1 a chosen operator, 2 a plan, 3 an offer row, and 4 and above a
 * clicked view.
 */
public final class PrepaidHandler implements app.functions.ItemCallback {
    /**
     * Fixed per instance. PrepaidSupplier creates mode 1 instances for the operator picker, and
     * the other modes are wired to views and the response observer.
     */
    public final int mode;
    public final Prepaid activity;

    public PrepaidHandler(Prepaid prepaid, int mode) {
        this.mode = mode;
        this.activity = prepaid;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Shared by the vodafone search and the circle loop; any one call runs at most one of
            // them, so each loop starts at 0.
            int index = 0;
            Prepaid prepaid = this.activity;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            switch (this.mode) {
                case 0: {
                    ApiResponse it = (ApiResponse) obj;
                    // When the request is no longer loading, the loading dialog is dismissed only if
                    // it exists and is showing.
                    if (it.isLoading) {
                        DialogHelper.show(prepaid);
                    } else {
                        Dialog dialog = DialogHelper.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog loadingDialog = DialogHelper.dialog;
                            Intrinsics.checkNotNull(loadingDialog);
                            loadingDialog.dismiss();
                        }
                    }
                    String error = it.error;
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        // How an error is shown depends on the current request. For
                        // OPERATOR_CHECK, the dialog's callback (PrepaidSupplier mode 1) restores
                        // the default views. For CIRCLE, the error is only logged. For every other
                        // mode, a plain status dialog is shown.
                        FeatureType rechargeMode = prepaid.rechargeMode;
                        if (rechargeMode == FeatureType.OPERATOR_CHECK) {
                            DialogUtils.showCallbackStatusDialog(prepaid, 2, "Error!", error, false, new PrepaidSupplier(prepaid, 1));
                        } else if (rechargeMode != FeatureType.CIRCLE) {
                            DialogUtils.showStatusDialog(2, prepaid, "Error!", error);
                        }
                    }
                    JSONObject data = it.data;
                    if (data != null) {
                        // Throws JSONException if MRRESP is absent; the outer catch rethrows it
                        // unchanged.
                        JSONObject mrresp = data.getJSONObject("MRRESP");
                        // STCODE "0" means success. Any other code goes to the error branch near
                        // the end of this case.
                        if (mrresp.getString("STCODE").equals("0")) {
                            FeatureType rechargeMode = prepaid.rechargeMode;
                            ArrayList circleList = prepaid.circleList;
                            ArrayList rOfferList = prepaid.rOfferList;
                            // Relies on FeatureType declaration order. An ordinal without a case
                            // reaches the default branch and throws NoWhenBranchMatchedException,
                            // so a new constant needs its own case here.
                            int ordinal = rechargeMode.ordinal();
                            // Holds the "vi" entry found for a vodafone response, and stays null
                            // if there is none.
                            Object found = null;
                            switch (ordinal) {
                                case 0: {
                                    JSONObject message = mrresp.optJSONObject("STMSG");
                                    if (message != null) {
                                        // Flag 0 is Base64.DEFAULT, and malformed Base64 throws
                                        // IllegalArgumentException. If BitmapFactory cannot decode
                                        // the bytes it returns null, and the save and refresh are
                                        // skipped.
                                        byte[] decoded = Base64.decode(message.optString("LOGO"), 0);
                                        Bitmap bitmap = decoded != null ? BitmapFactory.decodeByteArray(decoded, 0, decoded.length) : null;
                                        if (bitmap != null) {
                                            // Images go into a subfolder of the app's private
                                            // files directory, which is created the first time it
                                            // is needed.
                                            File dir = new File(prepaid.getFilesDir(), "operator_images");
                                            if (!dir.exists()) {
                                                dir.mkdirs();
                                            }
                                            // The name is built from currentCircleName, so a name
                                            // X gives opr_X.png. FileOutputStream truncates an
                                            // existing file with that name, so a new logo replaces
                                            // the old one.
                                            File file = new File(dir, JsonUtils.concat("opr_", prepaid.currentCircleName, ".png"));
                                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                                            try {
                                                // PNG is lossless, so the quality value 100 is
                                                // ignored.
                                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                                                fileOutputStream.flush();
                                            } finally {
                                                // The stream is closed even if compress or flush
                                                // throws.
                                                fileOutputStream.close();
                                            }
                                            OperatorListAdapter operatorAdapter = prepaid.operatorAdapter;
                                            // operatorAdapter is only set when the operator picker
                                            // opens (click mode 4 or PrepaidSupplier mode 0). If
                                            // it is still null, a Kotlin uninitialized-property
                                            // error is thrown, and the following throw null is
                                            // never reached.
                                            if (operatorAdapter == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("oprAdapter");
                                                throw null;
                                            }
                                            // Refreshes only the row at pendingPosition, not the
                                            // whole list.
                                            int position = prepaid.pendingPosition;
                                            operatorAdapter.notifyItemChanged(position);
                                        }
                                    }
                                    break;
                                }
                                case 1: {
                                    ArrayList plansList = prepaid.plansList;
                                    try {
                                        // A missing STMSG throws JSONException, which the catch
                                        // below turns into an error dialog and the default views.
                                        JSONObject message = mrresp.getJSONObject("STMSG");
                                        String operatorName = message.optString("OPER", "");
                                        Intrinsics.checkNotNullExpressionValue(operatorName, "optString(...)");
                                        String circle = message.optString("CIRC");
                                        // Cleared first, so the null check after the search tells
                                        // whether any entry matched this response.
                                        prepaid.selectedOperator = null;
                                        prepaid.getPrepaidBinding().circleText.setText(circle);
                                        // A vodafone response, ignoring case, is matched by exact
                                        // name against an entry called "vi", also ignoring case,
                                        // rather than by the substring test used for other
                                        // operators.
                                        if (operatorName.equalsIgnoreCase("vodafone")) {
                                            int size = plansList.size();
                                            while (index < size) {
                                                Object candidate = plansList.get(index);
                                                index++;
                                                if (StringsKt.equals(((OperatorInfo) candidate).serviceName, "vi", true)) {
                                                    found = candidate;
                                                    break;
                                                }
                                            }
                                            OperatorInfo operatorInfo = (OperatorInfo) found;
                                            if (operatorInfo != null) {
                                                prepaid.selectedOperator = operatorInfo;
                                                prepaid.onOperatorSelected(operatorInfo);
                                                Intrinsics.checkNotNull(circle);
                                                prepaid.showRechargeViews(circle);
                                            }
                                        } else {
                                            // For other operators, an entry matches when either
                                            // name contains the other, ignoring case, and the
                                            // first match in list order wins. For example,
                                            // "Airtel" matches an entry named "Airtel Prepaid",
                                            // and "Jio Prepaid" matches an entry named "Jio". A
                                            // null serviceName throws NullPointerException, which
                                            // is caught below.
                                            Iterator iterator = plansList.iterator();
                                            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                                            while (iterator.hasNext()) {
                                                Object next = iterator.next();
                                                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                                OperatorInfo matched = (OperatorInfo) next;
                                                String name = matched.serviceName;
                                                Intrinsics.checkNotNull(name);
                                                if (!StringsKt.contains(name, operatorName, true)) {
                                                    String matchedName = matched.serviceName;
                                                    Intrinsics.checkNotNull(matchedName);
                                                    if (!StringsKt.contains(operatorName, matchedName, true)) {
                                                        continue;
                                                    }
                                                }
                                                prepaid.selectedOperator = matched;
                                                prepaid.onOperatorSelected(matched);
                                                Intrinsics.checkNotNull(circle);
                                                prepaid.showRechargeViews(circle);
                                                break;
                                            }
                                        }
                                        // With no match, the screen falls back to its default
                                        // views, so the user can pick an operator by hand.
                                        if (prepaid.selectedOperator == null) {
                                            prepaid.showDefaultViews();
                                        }
                                    } catch (Exception e) {
                                        DialogUtils.showStatusDialog(2, prepaid, "Exception!", String.valueOf(e.getMessage()));
                                        prepaid.showDefaultViews();
                                    }
                                    break;
                                }
                                case 2: {
                                    try {
                                        SessionPrefs userSession = SessionPrefs.instance;
                                        // With none of the three plan-provider flags set, STMSG is
                                        // shown as HTML as is. Otherwise it is Base64-decoded to
                                        // UTF-8 text, and the flags are checked in the order
                                        // Mobikwik, MPlan, EZTMPlan, so the first flag that is
                                        // true picks the parser.
                                        if (!userSession.isMobikwik() && !userSession.isMPlan() && !userSession.isEZTMPlan()) {
                                            String string = mrresp.getString("STMSG");
                                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                            prepaid.showHtmlDialog(string);
                                        } else {
                                            byte[] decoded = Base64.decode(mrresp.getString("STMSG"), 0);
                                            Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");
                                            String decodedText = new String(decoded, kotlin.text.Charsets.UTF_8);
                                            // Case-sensitive and with no trimming, so text that
                                            // starts with whitespace goes to the HTML dialog
                                            // instead of the JSON parsers.
                                            if (StringsKt.startsWith(decodedText, "{", false)) {
                                                JSONObject planJson = new JSONObject(decodedText);
                                                LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                                                if (userSession.isMobikwik()) {
                                                    linkedHashMap = Prepaid.parsePlanData(planJson);
                                                } else if (userSession.isMPlan()) {
                                                    linkedHashMap = Prepaid.parseRecordPlans(planJson);
                                                } else if (userSession.isEZTMPlan()) {
                                                    // For the EZTM provider, the plan data sits under
                                                    // RDATA, not at the top level.
                                                    JSONObject rdata = planJson.getJSONObject("RDATA");
                                                    Intrinsics.checkNotNullExpressionValue(rdata, "getJSONObject(...)");
                                                    linkedHashMap = Prepaid.parseRechargePlans(rdata);
                                                }
                                                // A LinkedHashMap keeps the parser's insertion
                                                // order, so the key list and the map passed to the
                                                // sheet stay in the same order.
                                                prepaid.showPlansBottomSheet(new ArrayList<>(linkedHashMap.keySet()), linkedHashMap);
                                            } else {
                                                prepaid.showHtmlDialog(decodedText);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        DialogUtils.showStatusDialog(2, prepaid, "Exception!", "" + e.getMessage());
                                    }
                                    break;
                                }
                                case 3: {
                                    // Reads STMSG as a JSON array of offers.
                                    JSONArray offers = JsonUtils.getJsonArray(mrresp, "STMSG", "get(...)");
                                    try {
                                        // Keeps the checked catch below legal; the parser declares no JSONException.
                                        if (false) {
                                            throw (JSONException) null;
                                        }
                                        LinkedHashMap parseROffers = Prepaid.parseROffers(offers);
                                        prepaid.showPlansBottomSheet(new ArrayList<>(parseROffers.keySet()), parseROffers);
                                    } catch (JSONException e) {
                                        DialogUtils.showStatusDialog(2, prepaid, "Exception!", "" + e.getMessage());
                                    }
                                    break;
                                }
                                case 4: {
                                    JSONArray circles = JsonUtils.getJsonArray(mrresp, "STMSG", "get(...)");
                                    // Each circle adds its name to rOfferList and its id to
                                    // circleList in the same step, so index i in one list matches
                                    // index i in the other. An empty object stops the loop with a
                                    // dialog, but the entries already added are kept and still
                                    // handed to the spinner. Nothing here clears either list.
                                    int length = circles.length();
                                    for (; index < length; index++) {
                                        JSONObject circleJson = circles.getJSONObject(index);
                                        Intrinsics.checkNotNullExpressionValue(circleJson, "getJSONObject(...)");
                                        if (circleJson.length() == 0) {
                                            DialogUtils.showStatusDialog(2, prepaid, "Success!", "App : Unknown Response");
                                            break;
                                        }
                                        String circleName = circleJson.optString("CIRNM", "");
                                        String circleId = circleJson.optString("CRID", "");
                                        rOfferList.add("" + circleName);
                                        circleList.add("" + circleId);
                                    }
                                    prepaid.getPrepaidBinding().circleSpinner.setItems(rOfferList, circleList, "Select Circle");
                                    // Returns straight away instead of breaking; the result is the
                                    // same Unit.
                                    return unit;
                                }
                                case 5: {
                                    String message = mrresp.optString("STMSG");
                                    Intrinsics.checkNotNull(message);
                                    // The whole MRRESP object is handed to DispatchAction mode 6,
                                    // which runs when the dialog's callback fires.
                                    DialogUtils.showCallbackStatusDialog(prepaid, 1, "Mobile Recharge!", message, false, new DispatchAction(6, prepaid, mrresp));
                                    break;
                                }
                                default:
                                    throw new kotlin.NoWhenBranchMatchedException();
                            }
                        } else if (prepaid.rechargeMode != FeatureType.IMAGE_DOWNLOAD) {
                            String message = mrresp.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            DialogUtils.showCallbackStatusDialog(prepaid, 2, "Error!", message, false, new PrepaidSupplier(prepaid, 2));
                        }
                    }
                    return unit;
                }
                case 1: {
                    OperatorInfo it = (OperatorInfo) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Stores the picked operator, then dismisses the shared picker dialog only if
                    // it exists and is showing.
                    prepaid.selectedOperator = it;
                    prepaid.onOperatorSelected(it);
                    Dialog dialog = SelectDialogHelper.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        Dialog selectDialog = SelectDialogHelper.dialog;
                        Intrinsics.checkNotNull(selectDialog);
                        selectDialog.dismiss();
                    }
                    return unit;
                }
                case 2: {
                    Plan planModel = (Plan) obj;
                    Intrinsics.checkNotNullParameter(planModel, "planModel");
                    // Copies the plan's amount into the amount field for the user to confirm.
                    prepaid.getPrepaidBinding().amountField.setText(planModel.amount);
                    return unit;
                }
                case 3: {
                    JSONObject selectedRow = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(selectedRow, "selectedRow");
                    String amount = selectedRow.optString("rs");
                    selectedRow.optString("validity");
                    selectedRow.optString("desc");
                    // The "rs" value is the only one applied. Prefixing "" turns it into a String
                    // before it goes into the field.
                    prepaid.getPrepaidBinding().amountField.setText("" + amount);
                    return unit;
                }
                case 4: {
                    View it = (View) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    ArrayList plansList = prepaid.plansList;
                    // A new adapter is built each time the picker opens. Row picks go to mode 1,
                    // and the adapter is stored so a later logo response can refresh one of its
                    // rows.
                    OperatorListAdapter operatorListAdapter = new OperatorListAdapter(prepaid, "pr", plansList, new PrepaidHandler(prepaid, 1), new ActivityCallback(5, prepaid));
                    prepaid.operatorAdapter = operatorListAdapter;
                    SelectDialogHelper.show(prepaid, plansList, operatorListAdapter, true);
                    return unit;
                }
                case 5: {
                    View it = (View) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    SessionPrefs userSession = SessionPrefs.instance;
                    // Plans are only fetched for the three plan providers; for anything else the
                    // click does nothing.
                    if (userSession.isMPlan() || userSession.isEZTMPlan() || userSession.isMobikwik()) {
                        // A circle that has not been validated stops the request before any
                        // operator check.
                        if (prepaid.getPrepaidBinding().circleSpinner.getValidatedValue() != null) {
                            String circle = prepaid.getPrepaidBinding().circleSpinner.getSelectedItem();
                            Intrinsics.checkNotNullParameter(circle, "circle");
                            OperatorInfo operatorInfo = prepaid.selectedOperator;
                            if (operatorInfo == null) {
                                DialogUtils.showStatusDialog(2, prepaid, "Error!", "Please select operator first");
                            } else {
                                // Set before sending, so the response is parsed by the plan
                                // branch.
                                prepaid.rechargeMode = FeatureType.SIMPLE_PLAN;
                                String serId = operatorInfo.serviceID;
                                Intrinsics.checkNotNull(serId);
                                // Builds the request from tags, for example service id 12 and
                                // circle Delhi give
                                // <REQTYPE>GSPLAN</REQTYPE><SERID>12</SERID><CIRCLE>Delhi</CIRCLE>.
                                // Both values are inserted as they are.
                                String request = "<REQTYPE>GSPLAN</REQTYPE><SERID>" + serId + "</SERID><CIRCLE>"
                                        + circle + "</CIRCLE>";
                                ApiClient.send(prepaid.getViewModel(), prepaid, request, "GetSimplePlan", ServiceType.OTHER, false, 48);
                            }
                        }
                    }
                    return unit;
                }
                case 6: {
                    View it = (View) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    SessionPrefs userSession = SessionPrefs.instance;
                    if (userSession.isMPlan() || userSession.isEZTMPlan() || userSession.isMobikwik()) {
                        // The mobile number has to pass validation before the operator check and
                        // the R-offer request.
                        if (prepaid.getPrepaidBinding().mobileField.validate(true)) {
                            String mobile = prepaid.getPrepaidBinding().mobileField.getText();
                            Intrinsics.checkNotNullExpressionValue(mobile, "getText(...)");
                            OperatorInfo operatorInfo = prepaid.selectedOperator;
                            if (operatorInfo == null) {
                                DialogUtils.showStatusDialog(2, prepaid, "Error!", "Please select operator first");
                            } else {
                                // Set before sending, so the response is parsed by the R-offer
                                // branch.
                                prepaid.rechargeMode = FeatureType.ROFFER;
                                String serId = operatorInfo.serviceID;
                                Intrinsics.checkNotNull(serId);
                                String request = "<REQTYPE>GPROD</REQTYPE><SERID>" + serId + "</SERID><MOBILE>" + mobile
                                        + "</MOBILE>";
                                ApiClient.send(prepaid.getViewModel(), prepaid, request, "GetPrepaidROffer_Dynamic", ServiceType.OTHER, false, 48);
                            }
                        }
                    }
                    return unit;
                }
                default: {
                    // Recharge submit, for mode 7 and above. It checks the operator, then the
                    // mobile field, then the optional confirmation field, then the amount, in that
                    // order, and stops at the first failure.
                    View it = (View) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    if (prepaid.selectedOperator == null) {
                        DialogUtils.showCallbackStatusDialog(prepaid, 2, "Details Missing!", "Please Select Operator Buddy!", false, new PrepaidSupplier(prepaid, 0));
                    } else if (prepaid.getPrepaidBinding().mobileField.validate(true)) {
                        // The confirmation field is only required when the session turns it on. If
                        // it does not match the mobile number, an error is shown on that field and
                        // the submit stops.
                        if (SessionPrefs.instance.isConfirmFields()) {
                            if (!prepaid.getPrepaidBinding().confirmMobileField.validate(true)) {
                                return unit;
                            }
                            if (!Intrinsics.areEqual(prepaid.getPrepaidBinding().confirmMobileField.getText(), prepaid.getPrepaidBinding().mobileField.getText())) {
                                prepaid.getPrepaidBinding().confirmMobileField.showError("Confirmation Mobile No. Not Matched", true);
                                return unit;
                            }
                        }
                        if (prepaid.getPrepaidBinding().amountField.validate(true)) {
                            // A Ref holder, so DispatchAction mode 5 can read the flag. It stays
                            // "0" unless the radio group is visible (visibility 0 is View.VISIBLE)
                            // and the checkbox is ticked, in which case it becomes "1".
                            Ref.ObjectRef resultHolder = new Ref.ObjectRef();
                            resultHolder.element = "0";
                            if (((RadioGroup) prepaid.getPrepaidBinding().radioGroup).getVisibility() == 0 && prepaid.getPrepaidBinding().checkBox.isChecked()) {
                                resultHolder.element = "1";
                            }
                            String mobile = prepaid.getPrepaidBinding().mobileField.getText();
                            String amount = prepaid.getPrepaidBinding().amountField.getText();
                            OperatorInfo operatorInfo = prepaid.selectedOperator;
                            Intrinsics.checkNotNull(operatorInfo);
                            String operatorName = operatorInfo.serviceName;
                            // The summary reads, for example, "Mobile No. : 9000000000", then
                            // "Recharge Amount : 100", then the operator name. Confirming hands
                            // off to DispatchAction mode 5 with the flag holder.
                            DialogUtils.showConfirmDialog(prepaid,
                                    TextConcat.finish(StringBuilders.of("Recharge Summary!!\n\nMobile No. : ", mobile,
                                    "\nRecharge Amount : ", amount, "\nOperator : "), operatorName,
                                    "\n\nAre you sure, you want to do recharge?"), true, new DispatchAction(5, prepaid, resultHolder));
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the JSON and file calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception propagates unwrapped.
        throw (T) thrown;
    }
}
