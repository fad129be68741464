/*
 * Handles callbacks from several screens through one Function1, with caseIndex picking the branch
 * and the three Object fields holding that branch's collaborators. The fields are cast to concrete
 * types only inside invoke. Cases 1, 5 and 7 read input fields, build an XML request string with
 * HTML-encoded values and send it through ApiClient.callService. Cases 3, 4, 6 and the trailing
 * block scan a list row's views into receipt fields and show a receipt dialog; case 0 forwards a
 * fixed AttachmentType to a callback, and case 2 recomputes an amount total. Any caseIndex outside
 * 0 to 7 runs the trailing NPP receipt block, and a mismatched constructor argument only surfaces
 * as a ClassCastException when the callback fires.
 */
package app.handlers;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.R;
import com.elnolio.activity.ProfileActivity;
import com.elnolio.activity.UtilityBillActivity;
import com.elnolio.commonDMR.activities.DMRCMNAddActivity;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;
import com.elnolio.nppDMR.activities.NPPAddActivity;

import app.adapter.ReportAdapter;
import app.adapter.ReportAdapter3;
import app.adapter.ReportListAdapter;
import app.adapter.TopupRequestHolder;
import app.adapter.TransactionViewHolder;
import merchant.mr.ApiClient;
import documents.AttachmentType;
import app.auth.DialogUtils;
import app.dialog.ReceiptDialogs;
import app.model.TopReqItem;
import app.model.TransactionItem;
import app.npp.model.NppReportItem;
import merchant.dmr.bene.CardViewHolder;
import app.receipt.ReceiptConfig;
import app.receipt.ReceiptFieldScanner;
import app.dmr.model.DmrReportItem;
import service.ServiceType;
import app.session.ApiCallType;
import app.session.SessionPrefs;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui.ClickBinder;
import binding.OtpDialogBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import v4.XmlRequestBuilder;

/**
 * Every field is final; each invocation works on the objects passed at construction plus the
 * argument o.
 */
public final class ActionHandler implements Function1 {

    /**
     * Branch selector: 0 to 7 pick the numbered cases, and every other value, negative ones
     * included, falls through to the final NppReportItem receipt block.
     */
    public final int caseIndex;
    /**
     * First collaborator, whose type depends on the case: a Dialog in cases 0, 5 and 7, a row view
     * holder in cases 3, 4, 6 and the trailing block, a JSONObject in case 2.
     */
    public final Object context;
    /**
     * Second collaborator, such as the callback in case 0, the owning activity in cases 5 and 7,
     * or the row adapter in the receipt cases.
     */
    public final Object owner;
    /**
     * Third collaborator, such as the AttachmentType in case 0, the account-number field in cases
     * 5 and 7, or the row's data item in the receipt cases.
     */
    public final Object extra;

    /**
     * The selector comes last in the argument list but is stored first; callers must pass the
     * three objects in the order the chosen case casts them.
     */
    public ActionHandler(Object context, Object owner, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object o) {
        // Read only by cases 5 and 7, which store FETCH as the activity's current step before
        // sending a beneficiary search.
        ApiCallType fetchType = ApiCallType.FETCH;
        switch (caseIndex) {
            case 0: {
                // Case 0: the dialog is closed first, and the callback then receives the
                // AttachmentType bound at construction rather than the clicked View, so it learns
                // which type the tapped button stands for.
                Dialog dialog = (Dialog) context;
                Function1 callback = (Function1) owner;
                AttachmentType reportType = (AttachmentType) extra;

                View it = (View) o;
                // Kotlin's null check on the click argument; a null View fails here before the
                // dialog is touched.
                Intrinsics.checkNotNullParameter(it, "it");
                dialog.dismiss();
                callback.invoke(reportType);

                return Unit.INSTANCE;
            }
            case 1: {
                // Case 1: the form's views come from a binding object whose members are cast to
                // the input types below, and the click proceeds only when every check passes.
                com.google.android.material.datepicker.e binding = (com.google.android.material.datepicker.e) context;
                BottomSheetDialog dialog = (BottomSheetDialog) owner;
                ProfileActivity activity = (ProfileActivity) extra;

                View it = (View) o;
                Intrinsics.checkNotNullParameter(it, "it");
                SmartInputField etFirstName = (SmartInputField) binding.d;
                SmartInputField etMemberId = (SmartInputField) binding.g;
                CommonSpinnerView spinnerSTId = (CommonSpinnerView) binding.h;
                SmartInputField etCity = (SmartInputField) binding.c;
                SmartInputField etAddress = (SmartInputField) binding.b;
                SmartInputField etPANNo = (SmartInputField) binding.f;
                SmartInputField etAadharNo = (SmartInputField) binding.a;
                SmartInputField etLastName = (SmartInputField) binding.e;
                // The && chain stops at the first field that fails, so later fields are not
                // validated on that click; when any check fails, or the spinner has no validated
                // value, nothing else happens and the sheet stays open.
                if (etFirstName.validate(true) && etLastName.validate(true) && etAadharNo.validate(true) &&
                        etPANNo.validate(true) && etAddress.validate(true) && etCity.validate(true) &&
                        spinnerSTId.getValidatedValue() != null && etMemberId.validate(true)) {
                    // Dismissal happens only after all checks pass, so a rejected form keeps the
                    // user's input on screen.
                    dialog.dismiss();
                    String firstName = etFirstName.getText();
                    Intrinsics.checkNotNullExpressionValue(firstName, "getText(...)");
                    // Entered values are copied onto the activity's fields before the request is
                    // sent, so the activity already holds them when the call is made.
                    activity.userName = firstName;
                    String lastName = etLastName.getText();
                    Intrinsics.checkNotNullExpressionValue(lastName, "getText(...)");
                    activity.userEmail = lastName;
                    String aadharNo = etAadharNo.getText();
                    Intrinsics.checkNotNullExpressionValue(aadharNo, "getText(...)");
                    activity.userPhone = aadharNo;
                    String panNo = etPANNo.getText();
                    Intrinsics.checkNotNullExpressionValue(panNo, "getText(...)");
                    activity.userLocation = panNo;
                    String address = etAddress.getText();
                    Intrinsics.checkNotNullExpressionValue(address, "getText(...)");
                    activity.memberCode = address;
                    String city = etCity.getText();
                    Intrinsics.checkNotNullExpressionValue(city, "getText(...)");
                    activity.firmName = city;
                    // getSelectedValue is stored here without a null check; the request path below
                    // checks the same value before use.
                    activity.balanceText2 = spinnerSTId.getSelectedValue();
                    String memberIdText = etMemberId.getText();
                    Intrinsics.checkNotNullExpressionValue(memberIdText, "getText(...)");
                    activity.memberId = memberIdText;
                    // Each field is read again for the request; the values match those just stored
                    // because nothing changes the fields in between.
                    String reqFirstName = etFirstName.getText();
                    Intrinsics.checkNotNullExpressionValue(reqFirstName, "getText(...)");
                    String reqLastName = etLastName.getText();
                    Intrinsics.checkNotNullExpressionValue(reqLastName, "getText(...)");
                    String reqAadharNo = etAadharNo.getText();
                    Intrinsics.checkNotNullExpressionValue(reqAadharNo, "getText(...)");
                    String reqPanNo = etPANNo.getText();
                    Intrinsics.checkNotNullExpressionValue(reqPanNo, "getText(...)");
                    String reqAddress = etAddress.getText();
                    Intrinsics.checkNotNullExpressionValue(reqAddress, "getText(...)");
                    String reqCity = etCity.getText();
                    Intrinsics.checkNotNullExpressionValue(reqCity, "getText(...)");
                    String selectedValue = spinnerSTId.getSelectedValue();
                    String reqMemberId = etMemberId.getText();
                    Intrinsics.checkNotNullExpressionValue(reqMemberId, "getText(...)");

                    // Fails fast if the spinner now returns null, even though getValidatedValue
                    // was non-null in the check above.
                    Intrinsics.checkNotNullParameter(selectedValue, "stateID");
                    // The activity's lookupType is set before the request goes out, so it is
                    // already in place when the reply is processed.
                    activity.lookupType = ApiCallType.OTHER;

                    // Every user-entered value is HTML-encoded, so input such as "A&B" is sent as
                    // "A&amp;B" and cannot break the tag structure.
                    StringBuilder sb2 = new StringBuilder("<REQTYPE>EMP</REQTYPE><FIRM>");
                    // The firm name comes from the SessionPrefs singleton rather than from the
                    // form.
                    sb2.append(SessionPrefs.instance.getFirmName());
                    sb2.append("</FIRM><FNAME>");
                    sb2.append(TextUtils.htmlEncode(reqFirstName));
                    sb2.append("</FNAME><LNAME>");
                    sb2.append(TextUtils.htmlEncode(reqLastName));
                    sb2.append("</LNAME><ADD>");
                    sb2.append(TextUtils.htmlEncode(reqAddress));
                    sb2.append("</ADD><CITY>");
                    sb2.append(TextUtils.htmlEncode(reqCity));
                    sb2.append("</CITY><PANNO>");
                    sb2.append(TextUtils.htmlEncode(reqPanNo));
                    sb2.append("</PANNO><AADHARNO>");
                    sb2.append(TextUtils.htmlEncode(reqAadharNo));
                    sb2.append("</AADHARNO><STID>");
                    sb2.append(TextUtils.htmlEncode(selectedValue));
                    sb2.append("</STID><PC>");
                    sb2.append(TextUtils.htmlEncode(reqMemberId));
                    sb2.append("</PC>");
                    String xml = sb2.toString();
                    // The ApiClient is taken from the activity's lazily held view model;
                    // "EditMyProfile" names the operation and ServiceType.SERVICE the target
                    // service.
                    ApiClient.callService((ApiClient) activity.viewModel$delegate.getValue(), activity, xml, "EditMyProfile",
                            ServiceType.SERVICE, false, 48);
                }

                return Unit.INSTANCE;
            }
            case 2: {
                // Case 2: o is the amount to add to the bill amount BAMT read from json, and the
                // results are written into the amount, charge and total views held by
                // amountBinding.
                JSONObject json = (JSONObject) context;
                OtpDialogBinding amountBinding = (OtpDialogBinding) owner;
                UtilityBillActivity activity = (UtilityBillActivity) extra;

                // Unboxing throws a NullPointerException if o is null; this happens before the try
                // block, so no dialog reports it.
                double addedAmount = ((Double) o).doubleValue();
                try {
                    // A missing BAMT defaults to "0.00", so the new amount equals addedAmount;
                    // BAMT "150.50" plus 20.0 gives 170.5.
                    String bAmt = json.optString("BAMT", "0.00");
                    Intrinsics.checkNotNullExpressionValue(bAmt, "optString(...)");
                    double total = Double.parseDouble(bAmt) + addedAmount;

                    SmartInputField etAmount = (SmartInputField) amountBinding.amountField;
                    SmartInputField etCharges = (SmartInputField) amountBinding.chargeField;
                    TextView tvTotal = (TextView) amountBinding.totalView;
                    // The amount field gets the sum as Double.toString output, for example
                    // "170.5", not a two-decimal string.
                    etAmount.setText(String.valueOf(total));
                    String text = etCharges.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                    // Empty charges are handled apart because Double.parseDouble("") throws; with
                    // charges "5" the total shown is 175.5, with none it stays 170.5.
                    if (text.length() == 0) {
                        tvTotal.setText(String.valueOf(total));
                    } else {
                        String text2 = etCharges.getText();
                        Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                        tvTotal.setText(String.valueOf(total + Double.parseDouble(text2)));
                    }

                    // The activity receives the displayed total, charges included, as text.
                    activity.setAmountField(tvTotal.getText().toString(), true);
                } catch (Exception e) {
                    // A parse failure, such as non-numeric BAMT or charges, is shown in a status
                    // dialog instead of being thrown; view updates made earlier in the same try
                    // stay applied.
                    DialogUtils.showStatusDialog(2, activity, "Exception!",
                            String.valueOf(e.getMessage()));
                }

                return Unit.INSTANCE;
            }
            case 3: {
                // Case 3: builds a receipt for a transaction row from the row's current views, so
                // the receipt shows what the row displays.
                RecyclerView.ViewHolder holder = (TransactionViewHolder) context;
                ReportAdapter adapter = (ReportAdapter) owner;
                TransactionItem item = (TransactionItem) extra;

                View it = (View) o;
                Intrinsics.checkNotNullParameter(it, "it");
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // ReceiptFieldScanner turns the row's views into the field list the receipt
                // displays.
                ArrayList fieldsList = ReceiptFieldScanner.extractFields(itemView);
                AppCompatActivity activity = adapter.context;
                String appName = activity.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                String receiptNumber = item.receiptNumber;
                String status = item.statusText;
                // The footer ends with the app name from resources, and the rupee sign is prefixed
                // to the raw amount string with no number formatting.
                String footer = XmlRequestBuilder.concat("Thank you • Powered by ", activity.getString(R.string.app_name));
                String amountText = XmlRequestBuilder.concat("₹ ", item.amount);
                // The receipt's icon is chosen from the item's status text, and the dialog is
                // shown on the activity's fragment manager with the tag "receipt".
                ReceiptDialogs
                        .create(new ReceiptConfig(appName, "Transaction Receipt", receiptNumber, status, footer, fieldsList, amountText, ClickBinder.getIconRes(activity, item.statusText)))
                        .show(activity.getSupportFragmentManager(), "receipt");
                return Unit.INSTANCE;
            }
            case 4: {
                // Case 4: the same receipt flow for a topup request row, with the request id as
                // receipt number, the fixed status "Request" and the icon looked up for "other".
                RecyclerView.ViewHolder holder = (TopupRequestHolder) context;
                ReportAdapter3 adapter = (ReportAdapter3) owner;
                TopReqItem item = (TopReqItem) extra;

                View it = (View) o;
                Intrinsics.checkNotNullParameter(it, "it");
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                ArrayList fieldsList = ReceiptFieldScanner.extractFields(itemView);
                // The host activity comes from the adapter's getExtra value and must be an
                // AppCompatActivity, otherwise the cast fails.
                AppCompatActivity activity = (AppCompatActivity) adapter.getExtra();
                String appName = activity.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                String requestId = item.requestId;
                String footer = XmlRequestBuilder.concat("Thank you • Powered by ", activity.getString(R.string.app_name));
                String amountText = "₹ ".concat(item.amount);
                ReceiptDialogs
                        .create(new ReceiptConfig(appName, "Topup Request Receipt", requestId, "Request", footer, fieldsList, amountText, ClickBinder.getIconRes(activity, "other")))
                        .show(activity.getSupportFragmentManager(), "receipt");
                return Unit.INSTANCE;
            }
            case 5: {
                // Case 5: searches for a beneficiary by account number in the DMRCMN flow, sending
                // the activity's stored mobile number with the trimmed account number.
                Dialog dialog = (Dialog) context;
                DMRCMNAddActivity activity = (DMRCMNAddActivity) owner;
                SmartInputField etAccountNumber = (SmartInputField) extra;

                View it = (View) o;
                Intrinsics.checkNotNullParameter(it, "it");
                dialog.dismiss();
                // Surrounding spaces are removed before encoding, so " 001234 " is sent as
                // "001234".
                String accountNo = StringsKt.trim(etAccountNumber.getText().toString()).toString();
                Intrinsics.checkNotNullParameter(accountNo, "acNo");
                // The activity's reportStep records FETCH before the request is issued.
                activity.reportStep = fetchType;
                String mobileNo = activity.mobileNo;
                // The stored mobile number must be non-null here or no request is built.
                Intrinsics.checkNotNullParameter(mobileNo, "mobNo");
                StringBuilder sb = new StringBuilder("<REQTYPE>DSB</REQTYPE><CTN>DMRCMN_Beneficiary</CTN><CM>");
                sb.append(TextUtils.htmlEncode(mobileNo));
                sb.append("</CM><AN>");
                // XmlRequestBuilder.build completes the string with the encoded account number and
                // the closing AN tag.
                String xml = XmlRequestBuilder.build(sb, TextUtils.htmlEncode(accountNo), "</AN>");
                // Both search cases send the same "DMR_SearchBeneficiary" operation on
                // ServiceType.DMR; only the CTN value and the activity differ.
                ApiClient.callService(activity.getViewModel(), activity, xml, "DMR_SearchBeneficiary", ServiceType.DMR, false, 48);
                return Unit.INSTANCE;
            }
            case 6: {
                // Case 6: receipt for a DMR report row; an empty receipt number is passed and the
                // icon follows the item's status.
                RecyclerView.ViewHolder holder = (CardViewHolder) context;
                ReportListAdapter adapter = (ReportListAdapter) owner;
                DmrReportItem item = (DmrReportItem) extra;

                // The clicked view is only null-checked; all receipt data comes from the row's
                // itemView and item.
                Intrinsics.checkNotNullParameter((View) o, "it");
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                ArrayList fieldsList = ReceiptFieldScanner.extractFields(itemView);
                AppCompatActivity activity = adapter.context;
                String appName = activity.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                String status = item.status;
                String footer = XmlRequestBuilder.concat("Thank you • Powered by ", activity.getString(R.string.app_name));
                String amountText = "₹ ".concat(item.amount);
                ReceiptDialogs
                        .create(new ReceiptConfig(appName, "Transaction Receipt", "", status, footer, fieldsList, amountText, ClickBinder.getIconRes(activity, status)))
                        .show(activity.getSupportFragmentManager(), "receipt");
                return Unit.INSTANCE;
            }
            case 7: {
                // Case 7: the same beneficiary search as case 5 for NPPAddActivity, storing FETCH
                // in currentStep and using customerMobile and the NPP_Beneficiary CTN.
                Dialog dialog = (Dialog) context;
                NPPAddActivity activity = (NPPAddActivity) owner;
                SmartInputField etAccountNumber = (SmartInputField) extra;

                View it = (View) o;
                Intrinsics.checkNotNullParameter(it, "it");
                dialog.dismiss();
                String accountNo = StringsKt.trim(etAccountNumber.getText().toString()).toString();
                Intrinsics.checkNotNullParameter(accountNo, "acNo");
                activity.currentStep = fetchType;
                String mobileNo = activity.customerMobile;
                Intrinsics.checkNotNullParameter(mobileNo, "mobNo");
                StringBuilder sb = new StringBuilder("<REQTYPE>DSB</REQTYPE><CTN>NPP_Beneficiary</CTN><CM>");
                sb.append(TextUtils.htmlEncode(mobileNo));
                sb.append("</CM><AN>");
                String xml = XmlRequestBuilder.build(sb, TextUtils.htmlEncode(accountNo), "</AN>");
                ApiClient.callService(activity.getViewModel(), activity, xml, "DMR_SearchBeneficiary", ServiceType.DMR, false, 48);
                return Unit.INSTANCE;
            }
        }
        {
            // Reached for any caseIndex not matched above: a receipt for an NPP report row, built
            // like case 6 from an NppReportItem.
            CardViewHolder holder = (CardViewHolder) context;
            ReportListAdapter adapter = (ReportListAdapter) owner;
            NppReportItem item = (NppReportItem) extra;

            Intrinsics.checkNotNullParameter((View) o, "it");
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ArrayList fieldsList = ReceiptFieldScanner.extractFields(itemView);
            AppCompatActivity activity = adapter.context;
            String appName = activity.getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
            String status = item.status;
            String footer = XmlRequestBuilder.concat("Thank you • Powered by ", activity.getString(R.string.app_name));
            String amountText = "₹ ".concat(item.amount);
            ReceiptDialogs
                    .create(new ReceiptConfig(appName, "Transaction Receipt", "", status, footer, fieldsList, amountText, ClickBinder.getIconRes(activity, status)))
                    .show(activity.getSupportFragmentManager(), "receipt");
            return Unit.INSTANCE;
        }
    }
}
