/*
 * Carries out one of several account actions for ParentActivity, chosen by the index given at
 * construction: logout or re-login navigation, dismissing the biometric sheet, or sending a
 * click-to-call, access-key or forgot-SMS-PIN request. Each request branch first writes its
 * ApiCallType into the activity's shared cmnApiCallType field, then calls ApiClient.send with the
 * activity's primary caller. ProfileActionHandler uses index 0 as the confirm callback of its
 * leave dialog. invoke always returns Unit.
 */
package app.handlers;

import com.elnolio.R;
import com.elnolio.activity.ParentActivity;

import merchant.mr.ApiClient;
import service.ServiceType;
import app.session.ApiCallType;
import app.session.NavigationType;
import app.session.SessionPrefs;
import sheets.ReceiptViewModel;
import app.text.StringUtils;
import app.request.JsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ParentAction implements Function0 {
    public final int index;
    public final ParentActivity activity;

    public ParentAction(ParentActivity parentActivity, int index) {
        this.index = index;
        this.activity = parentActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        ParentActivity parentActivity = this.activity;
        switch (index) {
            case 0: {
                String title = parentActivity.getString(R.string.logout);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                ParentActivity.openNavigation(parentActivity, parentActivity, title, NavigationType.LOGOUT, null, null, 24);
                break;
            }
            case 1: {
                // Re-login navigation opens only while the session says the password is not
                // expired; otherwise this index does nothing.
                if (!SessionPrefs.instance.isPassExpired()) {
                    ParentActivity.openNavigation(parentActivity, parentActivity, "Re-Login", NavigationType.LOGIN, null, null, 24);
                }
                break;
            }
            case 2: {
                // The type is set before send, and the field is shared by all request branches, so
                // it holds whichever request this class set last.
                parentActivity.cmnApiCallType = ApiCallType.CALL;
                ApiClient.send(parentActivity.apiCallerPrimary, parentActivity, "<REQTYPE>CTCR</REQTYPE>", "ClickToCallRequest", ServiceType.SERVICE, false, 48);
                break;
            }
            case 3: {
                // The biometric sheet may not exist yet, so a null sheet is skipped.
                ReceiptViewModel baseBottomSheetFragment = parentActivity.biometricSheet;
                if (baseBottomSheetFragment != null) {
                    baseBottomSheetFragment.dismissSheet();
                    break;
                }
                break;
            }
            case 4: {
                SessionPrefs userSession = SessionPrefs.instance;
                userSession.getClass();
                // The stored device ID has "--" replaced by "-", so "ab--cd" is sent as "ab-cd"
                // inside the DID element of the access-key request.
                String deviceId = StringUtils.replace((String) SessionPrefs.deviceIDProperty.getValue(userSession, SessionPrefs.properties[50]), "--", "-");
                parentActivity.cmnApiCallType = ApiCallType.SDK;
                ApiClient.send(parentActivity.apiCallerPrimary, parentActivity, JsonUtils.concat("<REQTYPE>NWGAK</REQTYPE><DID>", deviceId, "</DID>"), "NWLA_GetAccessKey", ServiceType.OTHER, false, 48);
                break;
            }
            // Index 5 and every other unmatched value, negative included, send the forgot-SMS-PIN
            // request.
            default: {
                parentActivity.cmnApiCallType = ApiCallType.FORGET_SMS;
                ApiClient.send(parentActivity.apiCallerPrimary, parentActivity, "<REQTYPE>FORSMS</REQTYPE>", "ForgotSMSPin", ServiceType.SERVICE, false, 48);
                break;
            }
        }
        return unit;
    }
}
