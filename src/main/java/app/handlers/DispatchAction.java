/*
 * Packs one deferred action into a zero-argument callback. The constructor stores a kind, a target
 * and a payload, and invoke() casts both objects to the types that kind expects and runs it. The
 * kinds reset bill-pay forms, pick a DTH operator, log out, open a search box, or hand work to
 * ActivityRunner. Others delete a voucher or beneficiary with an XML request through ApiClient,
 * fill a name, show an OTP dialog, or run a regex search. A target or payload of the wrong type
 * for its kind fails with ClassCastException when invoke() runs, not at construction.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.dispatch3.AuthHelper;
import app.dispatch3.DialogAction;
import app.dispatch3.DismissCallback;

import app.session.ApiCallType;
import app.session.BeneficiaryFieldKeys;
import app.session.NavigationType;

import a2.StringHelper;

import com.elnolio.activity.DTHActivity;
import com.elnolio.activity.ParentActivity;
import com.elnolio.activity.PostpaidActivity;
import com.elnolio.activity.Prepaid;
import com.elnolio.activity.TopTransMemDebActivity;
import com.elnolio.activity.TopupReqActivity;
import com.elnolio.activity.VoucherSumActivity;
import com.elnolio.commonDMR.activities.DMRCMNAddActivity;
import com.elnolio.commonDMR.activities.DMRCMNBeneListActivity;
import com.elnolio.customViews.SmartInputField;
import com.elnolio.nppDMR.activities.NPPBeneListActivity;
import com.elnolio.nppDMR.activities.NPPReportActivity;

import f8.ActivityRunner;

import service.ServiceType;

import jb.MessageFormatter;

import merchant.mr.ApiClient;

import app.model.BeneficiaryItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;


import models.OperatorInfo;
import app.model.VoucherInfo;

import v4.XmlRequestBuilder;

import kotlin.text.Regex;

import app.model.NppBeneficiaryItem;
import app.npp.model.NppReportItem;

import app.support.Dispatcher;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.regex.Matcher;

import org.json.JSONObject;

// Deferred UI actions; kind selects which one runs on invoke().
public final class DispatchAction implements Function0 {
    /**
     * Values 0 to 14 have their own branch, and any other value falls to the regex search.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Shortcut for kind 1: the operator matches go in payload and the DTH activity goes in target.
     */
    public DispatchAction(ArrayList matches, DTHActivity activity) {
        this.kind = 1;
        this.payload = matches;
        this.target = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DTHActivity activity = (DTHActivity) this.target;
                JSONObject accountInfo = (JSONObject) this.payload;
                // The selected customer is cleared first, then every input and the customer card,
                // so the form is back to its empty Select Operator state before the account info
                // is stored.
                activity.selectedCustomer = null;
                ((SmartInputField) activity.getBinding().customerIdInput).clear();
                ((SmartInputField) activity.getBinding().amountInput).clear();
                activity.getBinding().mobileInput.clear();
                ((CardView) activity.getBinding().customerInfoCard).setVisibility(View.GONE);
                activity.getBinding().operatorNameText.setText("Select Operator");
                ParentActivity.storeAccountInfo(accountInfo);
                return Unit.INSTANCE;
            case 1:
                ArrayList<OperatorInfo> matches = (ArrayList<OperatorInfo>) this.payload;
                DTHActivity activity1 = (DTHActivity) this.target;
                // An empty match list falls back to loadOperators(). Otherwise only the first
                // match is used, so with two matches the second is ignored.
                if (matches.size() == 0) {
                    activity1.loadOperators();
                } else {
                    activity1.showCustomerDetails((OperatorInfo) matches.get(0));
                }
                return Unit.INSTANCE;
            case 2:
                ParentActivity.redirect((ParentActivity) this.target, (ParentActivity) this.payload, "Logout",
                        NavigationType.LOGOUT, null, null, 24);
                return Unit.INSTANCE;
            case 3:
                ParentActivity activity2 = (ParentActivity) this.target;
                String searchText = (String) this.payload;
                ImageView imageView = activity2.searchIcon;
                // When searchIcon is still null, the Kotlin intrinsic throws an
                // UninitializedPropertyAccessException naming ivSearch, and the throw null after
                // it is never reached.
                if (imageView != null) {
                    activity2.toggleSearchBox(imageView, true);
                    activity2.getSearchInput().setText(searchText);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivSearch");
                throw null;
            case 4:
                PostpaidActivity activity3 = (PostpaidActivity) this.target;
                JSONObject accountInfo2 = (JSONObject) this.payload;
                // Same reset as kind 0 but for the postpaid form: it clears the selected operator,
                // three inputs and the bill details card.
                activity3.selectedOperator = null;
                ((SmartInputField) activity3.getBinding().accountNumberInput).clear();
                ((SmartInputField) activity3.getBinding().amountInput).clear();
                ((SmartInputField) activity3.getBinding().mobileInput).clear();
                ((CardView) activity3.getBinding().billDetailsCard).setVisibility(View.GONE);
                ((TextView) activity3.getBinding().operatorNameText).setText("Select Operator");
                ParentActivity.storeAccountInfo(accountInfo2);
                return Unit.INSTANCE;
            case 5:
                final Prepaid prepaid = (Prepaid) this.target;
                Ref.ObjectRef result = (Ref.ObjectRef) this.payload;
                // The Ref.ObjectRef object itself is passed on, not the element it holds now.
                ActivityRunner.run(prepaid, new Dispatcher(4, prepaid, result));
                return Unit.INSTANCE;
            case 6:
                Prepaid prepaid2 = (Prepaid) this.target;
                JSONObject accountInfo3 = (JSONObject) this.payload;
                prepaid2.getPrepaidBinding().mobileInput.clear();
                // Only the mobile input is cleared directly; resetOperatorSelection(true) runs
                // before the account info is stored.
                prepaid2.resetOperatorSelection(true);
                ParentActivity.storeAccountInfo(accountInfo3);
                return Unit.INSTANCE;
            case 7:
                TopTransMemDebActivity activity4 = (TopTransMemDebActivity) this.target;
                String requestBody = (String) this.payload;
                // The request body string goes to DialogAction as given; kinds 7 and 8 differ only
                // in their activity and helper class.
                ActivityRunner.run(activity4, new DialogAction(5, activity4, requestBody));
                return Unit.INSTANCE;
            case 8:
                TopupReqActivity activity5 = (TopupReqActivity) this.target;
                String requestBody2 = (String) this.payload;
                ActivityRunner.run(activity5, new AuthHelper(5, activity5, requestBody2));
                return Unit.INSTANCE;
            case 9:
                VoucherSumActivity activity6 = (VoucherSumActivity) this.target;
                VoucherInfo voucherInfo = (VoucherInfo) this.payload;
                String voucherNo = voucherInfo.voucherNo;
                // reportStep is set to SUBMIT before the request is sent, so the step is already
                // recorded when the call is made.
                activity6.reportStep = ApiCallType.SUBMIT;
                // The pieces given put the voucher number between the VNO tags, after a DVE
                // request type.
                String voucherRequest = StringHelper.concat("<REQTYPE>DVE</REQTYPE><VNO>", voucherNo, "</VNO>");
                ApiClient.sendRequest((ApiClient) activity6.viewModel.getValue(), activity6,
                        voucherRequest, "DeleteVoucherEntry", ServiceType.SERVICE, false, 48);
                return Unit.INSTANCE;
            case 10:
                // target must be a Function1 that accepts a View. The non-null check throws
                // NullPointerException before the call if the payload view is null.
                final Function1 setupSpinner = (Function1) this.target;
                View spinnerView = (View) this.payload;
                Intrinsics.checkNotNull(spinnerView);
                setupSpinner.invoke(spinnerView);
                return Unit.INSTANCE;
            case 11:
                DMRCMNAddActivity activity7 = (DMRCMNAddActivity) this.target;
                JSONObject jsonObject = (JSONObject) this.payload;
                // optString with an empty default sets an empty name when the JSON has no RNM key.
                activity7.getBinding().nameText.setText(jsonObject.optString("RNM", ""));
                return Unit.INSTANCE;
            case 12:
                final DMRCMNBeneListActivity activity8 = (DMRCMNBeneListActivity) this.target;
                BeneficiaryItem beneficiaryItem = (BeneficiaryItem) this.payload;
                final String refNo = beneficiaryItem.beneficiaryId;
                // The action is marked DELETE before the request is built and sent.
                activity8.action = ApiCallType.DELETE;
                String mobNo = activity8.getBinding().mobileInput.getText().toString();
                String sptp = activity8.sptp;
                String bankID = activity8.bankId;
                // These checks throw if the mobile text, sptp or bankId is null, before any
                // request is built.
                Intrinsics.checkNotNullParameter(mobNo, "mobNo");
                Intrinsics.checkNotNullParameter(sptp, "sptp");
                Intrinsics.checkNotNullParameter(bankID, "bankID");
                // Location and the gac value come from static BeneficiaryFieldKeys fields, not
                // from this beneficiary.
                final String latitude = BeneficiaryFieldKeys.latitude;
                final String longitude = BeneficiaryFieldKeys.longitude;
                final String gac = BeneficiaryFieldKeys.gac;
                // Read in order, the fragments place sptp, bankID, mobNo, refNo, latitude,
                // longitude and gac between the SPTP, BNKPP, CM, RNO, LT, LG and GAC tags, after
                // the DMRDB request type.
                StringBuilder builder = MessageFormatter.start("<REQTYPE>DMRDB</REQTYPE><SPTP>", sptp,
                        "</SPTP><BNKPP>", bankID, "</BNKPP><CM>");
                XmlRequestBuilder.append(builder, mobNo, "</CM><RNO>", refNo, "</RNO><LT>");
                XmlRequestBuilder.append(builder, latitude, "</LT><LG>", longitude, "</LG><GAC>");
                String deleteRequest = XmlRequestBuilder.finish(builder, gac, "</GAC>");
                ApiClient.sendRequest(activity8.getViewModel(), activity8, deleteRequest, "DMRCMN_DeleteBeneficiary",
                        ServiceType.APP, false, 48);
                return Unit.INSTANCE;
            case 13:
                final NPPBeneListActivity activity9 = (NPPBeneListActivity) this.target;
                NppBeneficiaryItem nppBeneficiaryItem = (NppBeneficiaryItem) this.payload;
                final String refNo2 = nppBeneficiaryItem.beneficiaryId;
                // currentStep plays the same role here that action plays in kind 12.
                activity9.currentStep = ApiCallType.DELETE;
                String mobNo2 = activity9.getBinding().mobileInput.getText().toString();
                final String bankID2 = activity9.bankId;
                Intrinsics.checkNotNullParameter(mobNo2, "mobNo");
                Intrinsics.checkNotNullParameter(bankID2, "bankID");
                final String nppLatitude = BeneficiaryFieldKeys.latitude;
                final String nppLongitude = BeneficiaryFieldKeys.longitude;
                final String nppGac = BeneficiaryFieldKeys.gac;
                // Same layout as kind 12, but with the NDB type and no SPTP element, and sent as a
                // DMR service rather than an APP one.
                StringBuilder nppBuilder = MessageFormatter.start("<REQTYPE>NDB</REQTYPE><BNKPP>", bankID2,
                        "</BNKPP><CM>", mobNo2, "</CM><RNO>");
                XmlRequestBuilder.append(nppBuilder, refNo2, "</RNO><LT>", nppLatitude, "</LT><LG>");
                String nppRequest = MessageFormatter.finish(nppBuilder, nppLongitude, "</LG><GAC>", nppGac, "</GAC>");
                ApiClient.sendRequest(activity9.getViewModel(), activity9, nppRequest, "NPP_DeleteBeneficiary",
                        ServiceType.DMR, false, 48);
                return Unit.INSTANCE;
            case 14:
                ParentActivity activity10 = (NPPReportActivity) this.target;
                NppReportItem nppReportItem = (NppReportItem) this.payload;
                // The report item reaches the OTP dialog only through the DismissCallback built
                // with it.
                activity10.showOtpDialog(new DismissCallback(26, activity10, nppReportItem));
                return Unit.INSTANCE;
            default:
                Regex regexHolder = (Regex) this.target;
                String input = (String) this.payload;
                Matcher matcher = regexHolder.toPattern().matcher(input);
                Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                // Searches the whole input from index 0 and returns the first MatchResult, or null
                // when nothing matches, as the result of invoke().
                return regexHolder.find(input, 0);
        }
    }
}
