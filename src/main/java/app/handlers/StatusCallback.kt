package app.handlers

import android.util.Log
import app.auth.DialogUtils
import app.model.ApiResponse
import app.session.NavigationType
import app.session.SessionPrefs
import app.util.AppHolder
import com.elnolio.activity.LoginActivity
import com.elnolio.activity.ParentActivity
import merchant.mr.ApiClient
import org.json.JSONObject
import service.ServiceType
import views.DialogHelper

/**
 * Login screen actions. 0 login tap (attemptLogin), 1 membership enquiry, 2 forgot password
 * (FORPAS / "ForgotPassword" for the entered user id), 3 reply of the login view model: STCODE "0"
 * fills the session from STMSG and goes on (the login OTP when OTPSTATUS is 1, then password check,
 * then Home).
 */
class StatusCallback(private val activity: LoginActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> activity.attemptLogin()
            1 -> ParentActivity.openNavigation(activity, activity, "Membership Enquiry", NavigationType.ENQUIRY, null, null, 24)
            2 -> {
                val field = activity.getBinding().etUsername as com.elnolio.customViews.SmartInputField
                if (field.validate(true)) {
                    DialogUtils.showConfirmDialog(activity, "Are you sure, you want to reset the password of " + field.getText() + "?", false, {
                        val body = "<REQTYPE>FORPAS</REQTYPE><MOBILENO>" + field.getText() + "</MOBILENO><SMSPWD></SMSPWD><EMAIL></EMAIL>"
                        ApiClient.sendRequest(activity.viewModel.value as ApiClient, activity, body, "ForgotPassword", ServiceType.SERVICE, true, 0)
                    })
                }
            }
            else -> onReply(value as ApiResponse)
        }
        return Unit
    }

    private fun onReply(reply: ApiResponse) {
        if (reply.isLoading) {
            DialogHelper.show(activity)
            return
        }
        DialogHelper.dismiss()
        if (reply.error != null) {
            Log.e("TAG", "Error: " + reply.error)
            DialogUtils.showStatusDialog(2, activity, "Error!", reply.error)
            return
        }
        val resp = reply.data?.optJSONObject("MRRESP") ?: return
        if (resp.optString("STCODE") != "0") {
            DialogUtils.showStatusDialog(2, activity, "Error!", resp.optString("STMSG"))
            return
        }
        val msg = resp.opt("STMSG")
        if (activity.loginType == app.session.ApiCallType.OTHER && msg is JSONObject) {
            fillSession(msg)
            if (SessionPrefs.otpStatusProperty.getValue(SessionPrefs.instance, SessionPrefs.properties[48]) == 1) activity.showOtpDialog(app.callback.ActionDispatcher(7, activity))
            else activity.checkPasswordChangeThenHome()
        } else if (activity.loginType == app.session.ApiCallType.SUBMIT) {
            activity.checkPasswordChangeThenHome()
        } else {
            DialogUtils.showStatusDialog(1, activity, "Success!", msg.toString())
        }
    }

    /**
     * Every STMSG key that names a session value (its preference key in upper case, e.g. MEMBERCODE,
     * FIRMNAME, MOBNO, SMSPASS, USERROLE, LOGINLOGID, ISPASSEXPIRED) is stored under that key; the
     * MOBILENO/SMSPWD envelope of later requests reads key_mob and key_sms_pass.
     */
    private fun fillSession(msg: JSONObject) {
        val storage = AppHolder.storage ?: throw IllegalStateException("Call init() first")
        val editor = (storage.prefs as android.content.SharedPreferences).edit()
        for (field in SessionPrefs::class.java.fields) {
            if (!field.name.endsWith("Property")) continue
            val name = field.name.removeSuffix("Property")
            val key = name.uppercase()
            if (!msg.has(key)) continue
            val raw = msg.optString(key)
            when (field.type.simpleName) {
                "BoolPrefDelegate" -> editor.putBoolean(name, raw == "1" || raw.equals("true", true) || raw.equals("Y", true))
                "IntPreference" -> editor.putInt(name, raw.toIntOrNull() ?: 0)
                else -> editor.putString(name, raw)
            }
        }
        editor.putString("key_mob", msg.optString("MOBNO")).putString("key_sms_pass", msg.optString("SMSPASS")).apply()
        if (msg.has("BALANCE")) ParentActivity.storeAccountInfo(msg)
    }
}
