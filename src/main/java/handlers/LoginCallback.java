package handlers;

import com.elnolio.activity.LoginActivity;
import com.elnolio.activity.ParentActivity;

import app.session.BeneficiaryFieldKeys;
import app.session.NavigationType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import merchant.mr.ApiClient;
import service.ServiceType;

/**
 * Login screen continuations. 0: exit confirmed -> close the app. 1: location known -> send the login
 * request (REQTYPE LOGIN, method "DoLogin", USERID/PASSWORD as entered, with the device id, app
 * version and location; UID/PWD envelope, empty before the first login). 2: expired password confirmed -> change password dialog.
 */
public final class LoginCallback implements Function0 {
    public final LoginActivity activity;
    public final int kind;

    public LoginCallback(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                activity.finishAffinity();
                break;
            case 1:
                com.elnolio.customViews.SmartInputField user = (com.elnolio.customViews.SmartInputField) activity.getBinding().etUsername;
                com.elnolio.customViews.SmartInputField pass = (com.elnolio.customViews.SmartInputField) activity.getBinding().etPassword;
                String body = "<REQTYPE>LOGIN</REQTYPE><USERID>" + android.text.TextUtils.htmlEncode(user.getText()) + "</USERID><PASSWORD>"
                        + android.text.TextUtils.htmlEncode(pass.getText()) + "</PASSWORD><DEVID>" + app.session.SessionPrefs.deviceIDProperty.getValue(app.session.SessionPrefs.instance, app.session.SessionPrefs.properties[50]) + "</DEVID><VER>"
                        + activity.getAppVersion() + "</VER><LT>" + BeneficiaryFieldKeys.latitude + "</LT><LG>" + BeneficiaryFieldKeys.longitude
                        + "</LG><GAC>" + BeneficiaryFieldKeys.gac + "</GAC>";
                ApiClient.sendRequest((ApiClient) activity.viewModel.getValue(), activity, body, "DoLogin", ServiceType.SERVICE, true, 0);
                break;
            default:
                ParentActivity.openNavigation(activity, activity, "Change Password", NavigationType.PASSWORD, null, null, 24);
                break;
        }
        return Unit.INSTANCE;
    }
}
