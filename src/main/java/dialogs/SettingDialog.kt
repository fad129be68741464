package dialogs

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.session.ApiCallType
import com.elnolio.activity.ParentActivity
import com.elnolio.customViews.SmartInputField
import merchant.mr.ApiClient
import service.ServiceType

/**
 * Change password / change SMS PIN form (argument "nav_type" = CHANGE_PASS or CHANGE_SMS): old value,
 * new value and confirmation. Submit sends CHPWD ("ChangePassword", OPWD/NPWD) or CHSMS
 * ("ChangeSMSPin", OSMSPWD/NSMSPWD) through the activity's primary client; ActivityActionHandler shows
 * the reply.
 */
class SettingDialog : DialogFragment() {
    @JvmField var callback: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val type = arguments?.getSerializable("nav_type") as? ApiCallType ?: ApiCallType.CHANGE_PASS
        val isPass = type == ApiCallType.CHANGE_PASS
        val name = if (isPass) "Password" else "SMS PIN"
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        val pad = (16 * resources.displayMetrics.density).toInt()
        root.setPadding(pad, pad, pad, pad)
        val title = TextView(ctx)
        title.text = "Change $name"
        root.addView(title)
        val fields = listOf("Old $name", "New $name", "Confirm $name").map { label ->
            SmartInputField(ctx).also {
                it.labelView.text = label
                it.inputView.hint = label
                it.inputView.inputType = if (isPass) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                root.addView(it)
            }
        }
        val submit = Button(ctx)
        submit.text = "Submit"
        root.addView(submit)
        submit.setOnClickListener {
            if (!fields.all { it.validate(true) }) return@setOnClickListener
            if (fields[1].getText() != fields[2].getText()) {
                fields[2].showError("$name and confirmation do not match", true)
                return@setOnClickListener
            }
            val activity = requireActivity() as ParentActivity
            activity.cmnApiCallType = type
            val body = if (isPass) "<REQTYPE>CHPWD</REQTYPE><OPWD>" + TextUtils.htmlEncode(fields[0].getText()) + "</OPWD><NPWD>" + TextUtils.htmlEncode(fields[1].getText()) + "</NPWD>"
            else "<REQTYPE>CHSMS</REQTYPE><OSMSPWD>" + TextUtils.htmlEncode(fields[0].getText()) + "</OSMSPWD><NSMSPWD>" + TextUtils.htmlEncode(fields[1].getText()) + "</NSMSPWD>"
            ApiClient.sendRequest(activity.apiCallerPrimary, activity, body, if (isPass) "ChangePassword" else "ChangeSMSPin", ServiceType.SERVICE, true, 32)
            dismiss()
        }
        return root
    }
}
