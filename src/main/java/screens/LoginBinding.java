package screens;

import android.view.View;

/** Binding of activity_login (fields typed as the activity casts them). */
public final class LoginBinding {
    public final View root, cbRemember, etPassword, etUsername, mobileInput, llLogin, tvEnquiry, tvForgotPass, tvVersion, pager;

    public LoginBinding(View root, View cbRemember, View etPassword, View etUsername, View llLogin, View tvEnquiry,
                        View tvForgotPass, View tvVersion, View pager) {
        this.root = root;
        this.cbRemember = cbRemember;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.mobileInput = etUsername;
        this.llLogin = llLogin;
        this.tvEnquiry = tvEnquiry;
        this.tvForgotPass = tvForgotPass;
        this.tvVersion = tvVersion;
        this.pager = pager;
    }
}
