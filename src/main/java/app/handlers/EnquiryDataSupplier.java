/*
 * Drives a membership enquiry form on EnquiryActivity as a no-argument callback whose action
 * depends on caseIndex. With 0 it resets the spinner and clears the seven input fields; any other
 * value reads those same views and submits a MENQ request. Views are fetched through
 * activity.getBinding() on every access, so the activity's binding must exist whenever invoke
 * runs. The request is an XML string of HTML-encoded field values passed to the activity's
 * ApiClient under the "MembershipEnquiry" operation.
 */
package app.handlers;

import android.text.TextUtils;

import merchant.mr.ApiClient;
import app.text.MessageFormatter;

import com.elnolio.activity.EnquiryActivity;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EnquiryDataSupplier implements Function0 {

    /**
     * 0 clears the form; every other value submits it.
     */
    public final int caseIndex;
    public final EnquiryActivity activity;

    /**
     * The activity comes first and the selector second; the activity supplies both the views and
     * the view model.
     */
    public EnquiryDataSupplier(EnquiryActivity enquiryActivity, int i) {
        this.caseIndex = i;
        this.activity = enquiryActivity;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            // Reset path: no request is sent and no validation runs.
            case 0: {
                ((CommonSpinnerView) activity.getBinding().e).reset();
                ((SmartInputField) activity.getBinding().d).clear();
                ((SmartInputField) activity.getBinding().g).clear();
                ((SmartInputField) activity.getBinding().h).clear();
                ((SmartInputField) activity.getBinding().i).clear();
                ((SmartInputField) activity.getBinding().c).clear();
                ((SmartInputField) activity.getBinding().b).clear();
                ((SmartInputField) activity.getBinding().j).clear();
                return Unit.INSTANCE;
            }
            default: {
                // Submit path: no field is validated here, so an empty field is sent as an empty
                // element.
                ApiClient apiClient = (ApiClient) activity.viewModel.getValue();
                String memberType = ((CommonSpinnerView) activity.getBinding().e).getSelectedValue();
                String firmName = ((SmartInputField) activity.getBinding().d).getText();
                Intrinsics.checkNotNullExpressionValue(firmName, "getText(...)");
                String fName = ((SmartInputField) activity.getBinding().g).getText();
                Intrinsics.checkNotNullExpressionValue(fName, "getText(...)");
                String lName = ((SmartInputField) activity.getBinding().h).getText();
                Intrinsics.checkNotNullExpressionValue(lName, "getText(...)");
                String city = ((SmartInputField) activity.getBinding().b).getText();
                Intrinsics.checkNotNullExpressionValue(city, "getText(...)");
                String userMobile = ((SmartInputField) activity.getBinding().i).getText();
                Intrinsics.checkNotNullExpressionValue(userMobile, "getText(...)");
                String userEmail = ((SmartInputField) activity.getBinding().c).getText();
                Intrinsics.checkNotNullExpressionValue(userEmail, "getText(...)");
                String refMobNo = ((SmartInputField) activity.getBinding().j).getText();
                Intrinsics.checkNotNullExpressionValue(refMobNo, "getText(...)");

                // A null spinner selection fails here, before any part of the request is built.
                Intrinsics.checkNotNullParameter(memberType, "mType");
                // The XML is assembled in tag order: member type, firm, first name, last name,
                // city, mobile, email and reference mobile, each value HTML-encoded.
                StringBuilder builder = MessageFormatter.start(
                        "<REQTYPE>MENQ</REQTYPE><MTYPE>", TextUtils.htmlEncode(memberType),
                        "</MTYPE><FIRM>", TextUtils.htmlEncode(firmName),
                        "</FIRM><FNAME>"
                );
                builder.append(TextUtils.htmlEncode(fName));
                // MNAME is always sent as an empty element.
                builder.append("</FNAME><MNAME></MNAME><LNAME>");
                builder.append(TextUtils.htmlEncode(lName));
                builder.append("</LNAME><CITY>");
                builder.append(TextUtils.htmlEncode(city));
                builder.append("</CITY><MOBILE>");
                builder.append(TextUtils.htmlEncode(userMobile));
                builder.append("</MOBILE><EMAIL>");
                String xml = MessageFormatter.build(builder, TextUtils.htmlEncode(userEmail), "</EMAIL><REFMOBILE>", TextUtils.htmlEncode(refMobNo), "</REFMOBILE>");

                // The finished string goes out through the activity's ApiClient with the activity
                // as the first argument.
                apiClient.callApi(activity, xml, "MembershipEnquiry", true);
                return Unit.INSTANCE;
            }
        }
    }
}
