/*
 * Runs a customer lookup and OTP-resend flow for one service type given by SPTP. onCreate reads
 * SPTP and the payout flag and registers one observer on the shared response stream; for SPTP "2"
 * it immediately requests the bank list for the spinner. Every request shares that one stream, so
 * each sender sets apiCallType before sending, and the observer branches on it: BANK fills the
 * spinner, FETCH stores the returned customer fields and opens the customer dialog, and RESEND
 * shows the server message. The customer dialog validates its input and opens the OTP dialog,
 * whose submit again calls resendOtp.
 */
package com.elnolio.commonDMR.activities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.elnolio.R
import com.elnolio.activity.ParentActivity
import contracts.PermissionRequestContract
import app.binding.SpinnerFormBinding
import dialogs.CustomerDialogBinding
import navigation.NavData
import merchant.mr.ApiClient
import otp.OtpDialogBinding
import otp.buildOTPCustomerApi
import service.ServiceType
import app.session.ApiCallType
import app.session.BeneficiaryFieldKeys
import app.session.SessionPrefs.instance as UserSession
import ui.ActionSheet

class DMRCMNSendActivity : ParentActivity() {

    val viewModel: ApiClient by viewModels()
    lateinit var binding: SpinnerFormBinding

    /**
     * Tag of the most recent request. A reply is read according to whatever value is set when it
     * arrives, so sending a second request before the first reply changes how that first reply is
     * handled.
     */
    private var apiCallType: ApiCallType?= null
    /**
     * Service-type code. "2" turns on the bank spinner at start and the name field in the OTP
     * dialog.
     */
    @JvmField var sptp : String = ""
    /** Set by the submit-OTP handler (qualelin ActionHandler) before DMRCMN_SubmitCOTP goes out. */
    @JvmField var pendingAction: ApiCallType? = null
    /**
     * When true, the resend button is hidden.
     */
    private var isPayout : Boolean = false
    private var authToken = "18l7TGdKvYmoONjtAN/xbfR+a2hx9vtARW43PSwydVx="

    private val messageList = ArrayList<Any>()

    /**
     * Both sheets are rebuilt on every open; these fields only hold the latest instance so it can
     * be dismissed.
     */
    private var dialog: ActionSheet? = null
    private var customerDialog: ActionSheet? = null
    /**
     * Filled from a successful FETCH reply and reset at the start of every lookup. recName
     * prefills, and decides whether to lock, the name fields of both dialogs.
     */
    private var recEMail = ""
    private var refCode = ""
    private var recName = ""

    private val dmrPermissionLauncher = registerForActivityResult(PermissionRequestContract()) { }
    private val retryPermissionLauncher = registerForActivityResult(PermissionRequestContract()) { }

    private var navData: NavData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SpinnerFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("NAV_DATA", NavData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("NAV_DATA") as? NavData
        }

        sptp = navData!!.extras["SPTP"].toString()
        // Throws if is_payout is missing or is not a Boolean.
        isPayout = navData!!.extras["is_payout"] as Boolean

        setToolbarTitle("${navData?.title}")

        // stream of output messages
        viewModel.responseData.observe(this) { message ->
            try{
                // Replies that arrive while apiCallType is still null, or holds another value, are
                // ignored.
                when (apiCallType) {
                    ApiCallType.FETCH -> {
                        when (getRawStringAttribute(message, Tag.STATUSCODE)) {
                            RESULT_SUCCESS -> {
                                recEMail = getRawStringAttribute(message, Tag.LAST_NAME)
                                recName = getRawStringAttribute(message, Tag.FIRST_NAME)
                                refCode = getRawStringAttribute(message, Tag.EMAIL)
                                // The dialog opens only after the reply fields are stored, so it
                                // can prefill the name.
                                showCustomerDialog()
                            }
                            RESULT_FAILURE, RESULT_FAILURE_2 -> {
                                Utility.showConfirmationDialog(this@DMRCMNSendActivity, getRawStringAttribute(message, Tag.MESSAGE),
                                    confirmText = getString(R.string.ok),
                                    negativeText = null,
                                    onConfirm = {},
                                    onNegative = null
                                )
                            }
                        }
                    }
                    ApiCallType.RESEND -> {
                        Utility.showConfirmationDialog(this@DMRCMNSendActivity, getRawStringAttribute(message, Tag.MESSAGE),
                            confirmText = getString(R.string.ok),
                            negativeText = null,
                            onConfirm = {},
                            onNegative = null
                        )
                    }
                    // Any status other than success still calls setItems with two empty lists,
                    // which leaves the spinner with no choices.
                    ApiCallType.BANK -> {
                        val banks = ArrayList<String>()
                        val bankValues = ArrayList<String>()
                        if (getRawStringAttribute(message, Tag.STATUSCODE) == RESULT_SUCCESS) {
                            val list = parseListResponse<Bank>(message)
                            // The two lists stay parallel: index i of banks is the label for the
                            // code at bankValues[i].
                            banks.addAll(list.map { it.BANKNM }); bankValues.addAll(list.map { it.BANKCD })
                        }
                        binding.spinnerView.setItems( banks, bankValues )
                    }
                    else -> {}
                }
            }catch (ex: Exception){
                Utility.showError(ex)
            }
        }

        // Only SPTP "2" uses the bank spinner. For other types it stays hidden and no bank request
        // is sent.
        if(sptp == "2") {
            binding.spinnerView.visibility = View.VISIBLE
            apiCallType = ApiCallType.BANK
            val bodyXml = "<REQTYPE>DMRBGL</REQTYPE><SPTP>$sptp</SPTP><BNKPP></BNKPP>"
            viewModel.send(  this, bodyXml, "DMRCMN_BankGatewayList", ServiceType.APP )
        }else{
            binding.spinnerView.visibility = View.GONE
        }

        if (isPayout) binding.buttonOne.visibility = View.GONE
        else binding.buttonOne.visibility = View.VISIBLE

        binding.buttonTwo.setOnClickListener { navigateWithoutData(this@DMRCMNSendActivity, DMRCMNReportActivity::class.java) }

        binding.buttonOne.setOnClickListener { resendOtp() }

        binding.spinnerView.setOnItemSelectedListener { }

        binding.buttonThree.setOnClickListener { fetchCustomer() }
    }

    /**
     * Clearing the fields first means a failed lookup leaves no name from an earlier customer for
     * the dialogs to pick up.
     */
    fun fetchCustomer() {
        recEMail = ""
        refCode = ""
        recName = ""
        apiCallType = ApiCallType.FETCH

        // The request body is built from the typed mobile number, the service type and the
        // selected bank code.
        val bodyXml = buildOTPCustomerApi( binding.inputField.text, sptp, binding.spinnerView.selectedValue  )
        viewModel.send(  this, bodyXml, "DMRCMN_CustomerLogin", ServiceType.APP )
    }

    fun resendOtp() {
        apiCallType = ApiCallType.RESEND

        val bankID = binding.spinnerView.selectedValue
        val mobileNo = binding.inputField.text
        // Sent as a DMRCO request carrying the bank code, the mobile number and the latitude,
        // longitude and geo code held in BeneficiaryFieldKeys.
        val bodyXml = "<REQTYPE>DMRCO</REQTYPE><SPTP>$sptp</SPTP><BNKPP>$bankID</BNKPP><CM>$mobileNo</CM><LT>${BeneficiaryFieldKeys.latitude}</LT><LG>${BeneficiaryFieldKeys.longitude}</LG><GAC>${BeneficiaryFieldKeys.geoCode}</GAC>"
        viewModel.send(  this, bodyXml, "DMRCMN_ResendCOTP", ServiceType.APP )
    }

    fun showCustomerDialog() {
        val dialogBinding = CustomerDialogBinding.inflate(layoutInflater)

        // Each call builds a fresh sheet and view binding, so no edits carry over from a previous
        // opening.
        customerDialog = null
        customerDialog = ActionSheet(this)
        customerDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customerDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customerDialog?.setContentView(dialogBinding.root)

        dialogBinding.etMobileNo.setText( binding.inputField.text )
        dialogBinding.etName.setText( recName )
        // The name field stays editable only when the lookup returned no name.
        dialogBinding.etName.isEnabled = recName.isEmpty()

        // Labels and values come from parallel arrays, so a label's position gives its submitted
        // value.
        dialogBinding.spType.setItems(
            BeneficiaryFieldKeys.typeNames.toCollection(ArrayList()),
            BeneficiaryFieldKeys.typeValues.toCollection(ArrayList())
        )

        dialogBinding.spMode.setItems(
            BeneficiaryFieldKeys.modeNames.toCollection(ArrayList()),
            BeneficiaryFieldKeys.modeValues.toCollection(ArrayList())
        )

        // the name is only asked for in mode "1"
        dialogBinding.spMode.setOnItemSelectedListener {
            // Runs on every mode change, so switching away from "1" hides the name field again.
            dialogBinding.etName.visibility = if (dialogBinding.spMode.selectedValue == "1") View.VISIBLE else View.GONE
        }
        dialogBinding.spType.setOnItemSelectedListener { }

        dialogBinding.btnSubmit.setOnClickListener {
            val id = dialogBinding.spMode.selectedValue
            // Mode "1" needs a 10-character mobile number and a name before moving on. Mode "2"
            // goes straight to the OTP dialog. Any other value does nothing.
            when(id){
                "1" -> {
                    when {
                        // For example, "98765" has length 5, so the error is set and the dialog
                        // stays open.
                        dialogBinding.etMobileNo.text.isNullOrEmpty() || (dialogBinding.etMobileNo.text.length != 10) -> {
                            dialogBinding.etMobileNo.error = getString(R.string.enter_a_10_digit_account_number)
                        }
                        dialogBinding.etName.text.isNullOrEmpty() -> {
                            dialogBinding.etName.error = getString(R.string.enter_beneficiary_name)
                        }
                        else -> {
                            customerDialog?.dismiss()
                            showOtpDialog()
                        }
                    }
                }
                "2" -> {
                    customerDialog?.dismiss()
                    showOtpDialog()
                }
            }
        }

        dialogBinding.ivClose.setOnClickListener { customerDialog?.dismiss() }

        customerDialog?.show()
    }

    /**
     * Builds a non-cancellable sheet, so only the close button or a dismiss call removes it. Back
     * presses and outside taps do not.
     */
    fun showOtpDialog() {
        val dbinding = OtpDialogBinding.inflate(layoutInflater)

        dialog = null
        dialog = ActionSheet(this)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setContentView(dbinding.root)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        dbinding.etMobileNo.setText( binding.inputField.text )
        // The name field is shown only for SPTP "2", and is locked when the lookup returned a
        // name.
        if(sptp == "2"){
            dbinding.etName.visibility = View.VISIBLE
            dbinding.etName.setText( recName )
            dbinding.etName.isEnabled = recName.isEmpty()
        }else{
            dbinding.etName.visibility = View.GONE
        }

        val userSession = UserSession
        dbinding.etAddress.setText( userSession.getFirmAddress2() )
        dbinding.etCity.setText( userSession.getFirmCity2() )

        // The address and city are prefilled from the session now, and each of the two callbacks
        // reads its field from the session again when it runs.
        locationCallback = {
            dbinding.etAddress.setText( userSession.getFirmAddress2() )
        }
        requestLocation {
            dbinding.etCity.setText( userSession.getFirmCity2() )
        }

        // Written again after the location request is started, so the three fields hold the
        // session values current at this point.
        dbinding.etPincode.setText( userSession.getPinCode2() )
        dbinding.etCity.setText( userSession.getFirmCity2() )
        dbinding.etAddress.setText( userSession.getFirmAddress2() )

        dbinding.btnClose.setOnClickListener { dialog?.dismiss() }

        dbinding.btnSubmit.setOnClickListener {
            // Checks run in order, and only the first failing field gets an error. The name is
            // checked only while it is visible, which happens only for SPTP "2".
            when {
                dbinding.etMobileNo.text.isNullOrEmpty() -> {
                    dbinding.etMobileNo.error = getString(R.string.enter_registered_mobile_number)
                }
                dbinding.etCity.text.isNullOrEmpty() -> {
                    dbinding.etCity.error = getString(R.string.enter_city)
                }
                dbinding.etAddress.text.isNullOrEmpty() -> {
                    dbinding.etAddress.error = getString(R.string.enter_address)
                }
                dbinding.etName.isVisible && dbinding.etName.text.isNullOrEmpty() -> {
                    dbinding.etName.error = getString(R.string.enter_beneficiary_name)
                }
                else -> {
                    // Valid input sends the resend request through the shared stream. This branch
                    // does not dismiss the OTP dialog.
                    resendOtp()
                }
            }
        }

        dialog?.show()
    }
}
