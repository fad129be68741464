/*
 * Routes a menu choice to a screen, dialog or action, based on the ordinal of a NavigationType.
 * Most choices open an activity through XmlRequestBuilder.launch, with a NavData holding the menu
 * name under the NAV_DATA key. Bill-payment choices go through openUtilityBill, which adds a
 * service type string and a flag. Other choices show a toast or dialog, pass an ApiCallType to the
 * caller's ActionCallback, or send a logout request and then run LogoutTask. navigateWithDefaults
 * fills in an omitted extraData map and a default callback, then calls navigate.
 */
package app.navigation;

import android.widget.Toast;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import com.elnolio.R;
import com.elnolio.activity.AboutUsActivity;
import com.elnolio.activity.AllMenuActivity;
import com.elnolio.activity.ComplaintActivity;
import com.elnolio.activity.DTHActivity;
import com.elnolio.activity.DiscMatrixActivity;
import com.elnolio.activity.EnquiryActivity;
import com.elnolio.activity.HomeActivity;
import com.elnolio.activity.KYCActivity;
import com.elnolio.activity.MemberListActivity;
import com.elnolio.activity.MiniStatementActivity;
import com.elnolio.activity.PostpaidActivity;
import com.elnolio.activity.Prepaid;
import com.elnolio.activity.ProfileActivity;
import com.elnolio.activity.RegistrationActivity;
import com.elnolio.activity.SelfBankActivity;
import com.elnolio.activity.TopReqListActivity;
import com.elnolio.activity.TopTransMemDebActivity;
import com.elnolio.activity.TopupReqActivity;
import com.elnolio.activity.TopupReceiveActivity;
import com.elnolio.activity.UtilityBillActivity;
import com.elnolio.activity.VoucherEntryActivity;
import com.elnolio.nppDMR.activities.NPPBeneListActivity;
import com.elnolio.nppDMR.activities.NPPSendActivity;

import df.DefaultActionCallback;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import j1.LogoutTask;

import jb.MessageFormatter;

import app.session.ApiCallType;
import app.session.NavigationType;
import app.session.SessionPrefs;

import ld.FilterListener;

import merchant.mr.ApiClient;

import oe.ActionCallback;

import kotlin.jvm.internal.Intrinsics;

import app.auth.DialogUtils;
import app.auth.FilterReportFragment;

import navigation.NavData;

import v4.XmlRequestBuilder;

public final class NavigationDispatcher {
    /**
     * Requires a non-null activity, menuName, navigationType and extraData; each is checked on
     * entry, and a null one throws before any routing. onAction is not checked, yet cases 32, 33
     * and 55 call it and the filter-report cases store it, so callers that reach those cases must
     * supply one. extraData is forwarded only to TopReqListActivity, ComplaintActivity,
     * NPPBeneListActivity and TopupReceiveActivity, and every other screen gets null in its place.
     */
    public static void navigate(AppCompatActivity activity, String menuName, NavigationType navigationType, HashMap extraData, ActionCallback onAction) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(menuName, "menuName");
        Intrinsics.checkNotNullParameter(navigationType, "navigationType");
        Intrinsics.checkNotNullParameter(extraData, "extraData");
        // Cases are ordinals, not constant names, so adding, removing or reordering NavigationType
        // constants silently reroutes menus. Any ordinal without a case falls through to the
        // default toast, including 56 to 60, 66 and anything above 69.
        switch (navigationType.ordinal()) {
            // Screens that take no extra data get a NavData with the menu name, null and the value
            // 6. Screens that take a map get the map and the value 2 instead, as in cases 45, 47,
            // 65 and 69.
            case 1: XmlRequestBuilder.launch(activity, Prepaid.class, "NAV_DATA", new NavData(menuName, null, 6)); return;
            case 2: XmlRequestBuilder.launch(activity, PostpaidActivity.class, "NAV_DATA", new NavData(menuName, null, 6)); return;
            case 3: XmlRequestBuilder.launch(activity, DTHActivity.class, "NAV_DATA", new NavData(menuName, null, 6)); return;
            // Bill-payment ordinals 4 to 25 differ only in the string resource used as the service
            // type. For example, ordinal 4 sends the electricity string to UtilityBillActivity as
            // serType, with isGPlay set to false.
            case 4: String type = activity.getString(R.string.ser_type_electricity); Intrinsics.checkNotNullExpressionValue(type, "getString(...)"); openUtilityBill(activity, menuName, type, false); return;
            case 5: String type2 = activity.getString(R.string.ser_type_fastag); Intrinsics.checkNotNullExpressionValue(type2, "getString(...)"); openUtilityBill(activity, menuName, type2, false); return;
            case 6: String type3 = activity.getString(R.string.ser_type_landline); Intrinsics.checkNotNullExpressionValue(type3, "getString(...)"); openUtilityBill(activity, menuName, type3, false); return;
            case 7: String type4 = activity.getString(R.string.ser_type_education); Intrinsics.checkNotNullExpressionValue(type4, "getString(...)"); openUtilityBill(activity, menuName, type4, false); return;
            // Ordinal 8 is the only bill type that passes true for the isOther flag, so only this
            // type reaches the screen with isGPlay set to true.
            case 8: String type5 = activity.getString(R.string.ser_type_other_utility); Intrinsics.checkNotNullExpressionValue(type5, "getString(...)"); openUtilityBill(activity, menuName, type5, true); return;
            case 9: String type6 = activity.getString(R.string.ser_type_gas); Intrinsics.checkNotNullExpressionValue(type6, "getString(...)"); openUtilityBill(activity, menuName, type6, false); return;
            case 10: String type7 = activity.getString(R.string.ser_type_insurance); Intrinsics.checkNotNullExpressionValue(type7, "getString(...)"); openUtilityBill(activity, menuName, type7, false); return;
            case 11: String type8 = activity.getString(R.string.ser_type_water); Intrinsics.checkNotNullExpressionValue(type8, "getString(...)"); openUtilityBill(activity, menuName, type8, false); return;
            case 12: String type9 = activity.getString(R.string.ser_type_internet); Intrinsics.checkNotNullExpressionValue(type9, "getString(...)"); openUtilityBill(activity, menuName, type9, false); return;
            case 13: String type10 = activity.getString(R.string.ser_type_emi); Intrinsics.checkNotNullExpressionValue(type10, "getString(...)"); openUtilityBill(activity, menuName, type10, false); return;
            case 14: String type11 = activity.getString(R.string.ser_type_cable); Intrinsics.checkNotNullExpressionValue(type11, "getString(...)"); openUtilityBill(activity, menuName, type11, false); return;
            case 15: String type12 = activity.getString(R.string.ser_type_housing); Intrinsics.checkNotNullExpressionValue(type12, "getString(...)"); openUtilityBill(activity, menuName, type12, false); return;
            case 16: String type13 = activity.getString(R.string.ser_type_municipal_tax); Intrinsics.checkNotNullExpressionValue(type13, "getString(...)"); openUtilityBill(activity, menuName, type13, false); return;
            case 17: String type14 = activity.getString(R.string.ser_type_hospital); Intrinsics.checkNotNullExpressionValue(type14, "getString(...)"); openUtilityBill(activity, menuName, type14, false); return;
            case 18: String type15 = activity.getString(R.string.ser_type_lpg_gas); Intrinsics.checkNotNullExpressionValue(type15, "getString(...)"); openUtilityBill(activity, menuName, type15, false); return;
            case 19: String type16 = activity.getString(R.string.ser_type_subscription); Intrinsics.checkNotNullExpressionValue(type16, "getString(...)"); openUtilityBill(activity, menuName, type16, false); return;
            case 20: String type17 = activity.getString(R.string.ser_type_loan_repay); Intrinsics.checkNotNullExpressionValue(type17, "getString(...)"); openUtilityBill(activity, menuName, type17, false); return;
            case 21: String type18 = activity.getString(R.string.ser_type_broadband); Intrinsics.checkNotNullExpressionValue(type18, "getString(...)"); openUtilityBill(activity, menuName, type18, false); return;
            case 22: String type19 = activity.getString(R.string.ser_type_credit_card); Intrinsics.checkNotNullExpressionValue(type19, "getString(...)"); openUtilityBill(activity, menuName, type19, false); return;
            case 23: String type20 = activity.getString(R.string.ser_type_municipal_ser); Intrinsics.checkNotNullExpressionValue(type20, "getString(...)"); openUtilityBill(activity, menuName, type20, false); return;
            case 24: String type21 = activity.getString(R.string.ser_type_entertainment); Intrinsics.checkNotNullExpressionValue(type21, "getString(...)"); openUtilityBill(activity, menuName, type21, false); return;
            case 25: String type22 = activity.getString(R.string.ser_type_loan_ins); Intrinsics.checkNotNullExpressionValue(type22, "getString(...)"); openUtilityBill(activity, menuName, type22, false); return;
            case 26: XmlRequestBuilder.launch(activity, EnquiryActivity.class, "NAV_DATA", new NavData(menuName, null, 6)); return;
            case 27: XmlRequestBuilder.launch(activity, HomeActivity.class, "NAV_DATA", new NavData(menuName, null, 6)); return;
            case 28: XmlRequestBuilder.launch(activity, RegistrationActivity.class, "NAV_DATA", new NavData(menuName, null, 6)); return;
            // Ordinal 29 opens nothing and only shows the menu name, the same result as the
            // default case.
            case 29: Toast.makeText(activity, menuName, Toast.LENGTH_SHORT).show(); return;
            case 30: XmlRequestBuilder.launch(activity, ProfileActivity.class, "NAV_DATA", new NavData(menuName, null, 6)); return;
            case 31:
                SessionPrefs userSession = SessionPrefs.instance;
                // Only a stored KYC status equal to "1" counts as complete, and it shows a status
                // dialog instead of the screen. Any other value opens KYCActivity.
                if (SessionPrefs.kycStatusProperty.getValue(userSession, SessionPrefs.properties[42]).equals("1")) {
                    DialogUtils.showStatusDialog(1, activity, "KYC!", "KYC Already Completed");
                    return;
                } else {
                    XmlRequestBuilder.launch(activity, KYCActivity.class, "NAV_DATA", new NavData(menuName, null, 6));
                    return;
                }
            // Account-setting actions are not carried out here. The caller's callback receives the
            // ApiCallType with a fresh, empty parameter map.
            case 32: HashMap params = new HashMap(); onAction.execute(ApiCallType.CHANGE_SMS, params); return;
            case 33: HashMap params2 = new HashMap(); onAction.execute(ApiCallType.CHANGE_PASS, params2); return;
            case 34: XmlRequestBuilder.launch(activity, SelfBankActivity.class, "NAV_DATA", new NavData(menuName, null, 6)); return;
            case 35: XmlRequestBuilder.launch(activity, AllMenuActivity.class, "NAV_DATA", new NavData(menuName, null, 6)); return;
            // Re-Login (ordinal 0, after a password or SMS PIN change) leaves the session as Logout does.
            case 0:
            case 36:
                // Logout and Re-Login create a new ApiClient on each call and read the credentials
                // from the shared SessionPrefs instance at the moment of the call.
                ApiClient apiClient = new ApiClient();
                SessionPrefs userSession2 = SessionPrefs.instance;
                String mobileNo = userSession2.getMobNo();
                String smsPwd = userSession2.getSmsPass();
                String logId = (String) SessionPrefs.loginLogIdProperty.getValue(userSession2, SessionPrefs.properties[16]);
                // The LOGOUT request is built from three session values placed between the XML
                // tags shown: the mobile number, the SMS password and the login log id.
                String xmlReq = XmlRequestBuilder.buildXml(MessageFormatter.format("<MRREQ><REQTYPE>LOGOUT</REQTYPE><MOBILENO>", mobileNo, "</MOBILENO><SMSPWD>", smsPwd, "</SMSPWD><LOGINLOGID>"), logId, "</LOGINLOGID></MRREQ>");
                apiClient.sendXmlRequest(activity, xmlReq, "DoLogout", true);
                LogoutTask logoutTask = new LogoutTask(1, activity);
                // LogoutTask runs right after sendXmlRequest returns. This code does not wait for
                // or inspect the server's reply before running it.
                logoutTask.run();
                return;
            case 37: case 38: case 39: case 40: case 41: case 43: case 44: case 48: case 54: case 61: case 62: case 67: case 68:
                String type2Str = navigationType.ordinal() == 72 || navigationType.ordinal() == 73 ? "17" : "";
                // All report ordinals share one filter dialog, built for the given navigationType.
                // Its viewModel is set to a FilterListener made from onAction, activity and
                // menuName before show, so the listener is in place when the dialog appears under
                // the FILTER_DIALOG tag.
                FilterReportFragment filterReportFragment = DialogUtils.newInstance(navigationType, type2Str);
                filterReportFragment.viewModel = new FilterListener(onAction, activity, menuName, 19);
                filterReportFragment.show(activity.getSupportFragmentManager(), "FILTER_DIALOG");
                return;
            case 42: XmlRequestBuilder.launch(activity, MiniStatementActivity.class, "NAV_DATA", new NavData(menuName, null, 6)); return;
            case 45: XmlRequestBuilder.launch(activity, TopReqListActivity.class, "NAV_DATA", new NavData(menuName, extraData, 2)); return;
            case 46: XmlRequestBuilder.launch(activity, MemberListActivity.class, "NAV_DATA", new NavData(menuName, null, 6)); return;
            case 47: XmlRequestBuilder.launch(activity, ComplaintActivity.class, "NAV_DATA", new NavData(menuName, extraData, 2)); return;
            case 49: XmlRequestBuilder.launch(activity, DiscMatrixActivity.class, "NAV_DATA", new NavData(menuName, null, 6)); return;
            case 50: XmlRequestBuilder.launch(activity, TopupReqActivity.class, "NAV_DATA", new NavData(menuName, null, 6)); return;
            case 51:
            case 52:
                // Ordinals 51 and 52 open the same screen. The NavigationType placed under
                // KEY_NAV_TYPE is what tells that screen which of the two was chosen.
                XmlRequestBuilder.launch(activity, TopTransMemDebActivity.class, "NAV_DATA", new NavData(menuName, MapsKt.hashMapOf(new Pair("KEY_NAV_TYPE", navigationType)), 2));
                return;
            case 53: XmlRequestBuilder.launch(activity, VoucherEntryActivity.class, "NAV_DATA", new NavData(menuName, null, 6)); return;
            // Redeem is also passed to the caller's callback with an empty map instead of being
            // handled here.
            case 55: HashMap params3 = new HashMap(); onAction.execute(ApiCallType.REDEEM, params3); return;
            case 63: XmlRequestBuilder.launch(activity, AboutUsActivity.class, "NAV_DATA", new NavData(menuName, null, 6)); return;
            case 64: XmlRequestBuilder.launch(activity, NPPSendActivity.class, "NAV_DATA", new NavData(menuName, null, 6)); return;
            case 65: XmlRequestBuilder.launch(activity, NPPBeneListActivity.class, "NAV_DATA", new NavData(menuName, extraData, 2)); return;
            case 69: XmlRequestBuilder.launch(activity, TopupReceiveActivity.class, "NAV_DATA", new NavData(menuName, extraData, 2)); return;
            default: Toast.makeText(activity, menuName, Toast.LENGTH_SHORT).show(); return;
        }
    }

    /**
     * Stands in for a shorter call. Mask bits other than the one tested are ignored, and onAction
     * is always a new DefaultActionCallback(8), so no caller-specific callback can be given
     * through this path.
     */
    public static /* synthetic */ void navigateWithDefaults(AppCompatActivity activity, String menuName, NavigationType navigationType, HashMap extraData, int mask) {
        // Bit 8 of the mask means extraData was omitted and defaults to an empty map.
        if ((mask & 8) != 0) {
            extraData = new HashMap();
        }
        navigate(activity, menuName, navigationType, extraData, new DefaultActionCallback(8));
    }

    /**
     * Every bill ordinal in navigate reaches this one screen, so the map is the only thing that
     * tells the bill types apart. serType carries the service type string and isGPlay carries
     * isOther.
     */
    public static void openUtilityBill(AppCompatActivity activity, String menuName, String type, boolean isOther) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(menuName, "menuName");
        XmlRequestBuilder.launch(activity, UtilityBillActivity.class, "NAV_DATA", new NavData(menuName, MapsKt.hashMapOf(new Pair("serType", type), new Pair("isGPlay", Boolean.valueOf(isOther))), 2));
    }
}
