package sheets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.auth.DialogUtils
import app.model.ApiResponse
import com.elnolio.R
import com.elnolio.activity.ParentActivity
import com.elnolio.customViews.SmartInputField
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import data.CommonRepository
import merchant.mr.ApiClient
import service.ServiceType
import views.DialogHelper

/**
 * UPI-ATM onboarding bottom sheet ("sheet_type" ONBOARD/KYC/INPUT/QR/CHANGE_MOB = steps 1 to 5). Each step
 * sends its request (NPP_UPIATM*, beside NPP_UPIATMKYCStatus): ONBOARD and CHANGE_MOB the mobile number, KYC
 * the RD-service fingerprint capture (PID options of ParentActivity.buildPidOptions) with REFKEY, INPUT the
 * amount; QR asks for the code and shows it. A good reply is shown and the callback asks for the next KYC
 * status, whose reply handler moves the sheet on with setStep and the PID keys.
 */
open class ReceiptViewModel : BottomSheetDialogFragment() {
    @JvmField var callback: Any? = null
    @JvmField var pidWadh: String = ""
    @JvmField var refKey: String = ""
    @JvmField var step = 1
    private val api = ApiClient()
    private val capture = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val pid = it.data?.getStringExtra("PID_DATA")
        if (it.resultCode == Activity.RESULT_OK && pid != null) send("<REQTYPE>NPPUAKYC</REQTYPE><REFKEY>$refKey</REFKEY><PIDDATA>$pid</PIDDATA>", "NPP_UPIATMKYC")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        step = listOf("ONBOARD", "KYC", "INPUT", "QR", "CHANGE_MOB").indexOf(arguments?.getString("sheet_type")) + 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.sheet_upi_atm, container, false)
        root.findViewById<Button>(R.id.btnSubmit).setOnClickListener { submit() }
        api.uiState.observe(viewLifecycleOwner) { onReply(it as ApiResponse) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = showStep()

    open fun setStep(newStep: Int) {
        step = newStep
        if (view != null) showStep()
    }

    /** The step's plain view: title, the input it takes (mobile number or amount), its button; QR asks for its code. */
    private fun showStep() {
        val root = requireView()
        root.findViewById<TextView>(R.id.tvTitle).text = arrayOf("UPI ATM Onboarding", "UPI ATM KYC", "UPI ATM Withdrawal", "Scan QR to Withdraw", "Change Mobile Number")[step - 1]
        root.findViewById<Button>(R.id.btnSubmit).text = arrayOf("Submit", "Capture Fingerprint", "Generate QR", "Check Status", "Submit")[step - 1]
        val input = root.findViewById<SmartInputField>(R.id.etInput)
        input.visibility = if (step == 2 || step == 4) View.GONE else View.VISIBLE
        input.clear()
        input.labelView.text = if (step == 3) "Amount" else "Mobile Number"
        input.setInputMode(if (step == 3) 11 else 12)
        if (step == 4) send("<REQTYPE>NPPUAQR</REQTYPE>", "NPP_UPIATMGetQR")
    }

    private fun submit() {
        val text = requireView().findViewById<SmartInputField>(R.id.etInput).getText()
        when (step) {
            1 -> send("<REQTYPE>NPPUAOB</REQTYPE><MOBILE>$text</MOBILE>", "NPP_UPIATMOnboarding")
            2 -> capture.launch(Intent("in.gov.uidai.rdservice.fp.CAPTURE").putExtra("PID_OPTIONS", (requireActivity() as ParentActivity).buildPidOptions()))
            3 -> send("<REQTYPE>NPPUATR</REQTYPE><AMT>$text</AMT>", "NPP_UPIATMTransactionRequest")
            4 -> (callback as CommonRepository).nextStep()
            else -> send("<REQTYPE>NPPUACM</REQTYPE><MOBILE>$text</MOBILE>", "NPP_UPIATMChangeMobile")
        }
    }

    private fun send(body: String, method: String) = api.request(requireContext(), body, method, ServiceType.APP)

    private fun onReply(result: ApiResponse) {
        if (result.isLoading) return DialogHelper.show(requireActivity())
        if (result.data == null && result.error == null) return
        DialogHelper.dismiss()
        val reply = result.data?.optJSONObject("MRRESP")
        if (reply == null || reply.optString("STCODE") != "0") {
            return DialogUtils.showStatusDialog(2, requireContext(), "Error!", reply?.optString("STMSG") ?: result.error.orEmpty())
        }
        requireView().findViewById<TextView>(R.id.tvMessage).text = reply.optString("STMSG")
        if (step != 4) (callback as CommonRepository).nextStep()
    }

    fun dismissSheet() = dismissAllowingStateLoss()
}
