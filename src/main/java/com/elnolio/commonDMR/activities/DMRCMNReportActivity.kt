/*
 * Shows a filtered transaction report. onCreate reads the navigation payload, registers one
 * observer on the API client's response stream, and then sends the report request built from the
 * payload's filter extras. The observer checks the reply's status code. On success with rows, it
 * picks a list view from the SPTP value and the refund flag, passing it the shared reportItems
 * buffer. On failure, it shows the server text both in a dialog and in the empty-state label. The
 * bottom button opens the filter screen, which supplies the extras for the next report.
 */
package com.elnolio.commonDMR.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.elnolio.R
import com.elnolio.activity.ParentActivity
import app.binding.ListContentBinding
import navigation.NavData
import merchant.mr.ApiClient
import service.ServiceType

class DMRCMNReportActivity : ParentActivity() {

    lateinit var binding: ListContentBinding

    private var navData: NavData? = null
    /**
     * Changes two things: the status sent in the request (forced to "-2") and whether a Send list
     * or a Report list is shown.
     */
    private var isRefund : Boolean = false
    private val viewModel: ApiClient by viewModels()
    /**
     * Service-type code copied from the extras. Only "1" to "4" map to a list view, so any other
     * value gives a successful reply with nothing drawn.
     */
    private var sptp: String = ""

    /**
     * Buffer handed to switchView with every successful result. fetchReport clears it before each
     * request, so rows from an earlier report are not mixed in.
     */
    private val reportItems = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On API 33 and above the typed overload is used. Older devices cast instead, which yields
        // null on a type mismatch, and the !! dereferences below then throw.
        navData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("NAV_DATA", NavData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("NAV_DATA") as? NavData
        }

        setToolbarTitle("${navData!!.title}")

        // Throws if KEY_IS_REFUND is missing or is not a Boolean.
        isRefund = navData!!.extras["KEY_IS_REFUND"] as Boolean
        // A missing key becomes the text "null", which matches no SPTP branch.
        sptp = navData!!.extras["SPTP"].toString()

        // stream of output messages
        viewModel.responseData.observe(this) { message ->
            try {
                // An empty reply string is treated as "no reports" rather than parsed.
                if (message.isEmpty()) {
                    showMessage(getString(R.string.no_reports_available), true)
                } else {
                    when (getRawStringAttribute(message, Tag.STATUSCODE)) {
                        RESULT_SUCCESS -> {
                            val txn = parseListResponse<Txn>(message)
                            // A successful reply with zero rows leaves the screen as it was,
                            // because showMessage is not called.
                            if (txn.isNotEmpty()) {
                                showMessage("", false)
                                // Mapping: "1" gives DMRCMN lists, "2" Payout, "3" AEPS and "4"
                                // IMPS; a refund selects the Send variant, otherwise the Report
                                // variant. For example, sptp "3" with isRefund false shows
                                // AEPSReportList.
                                if (sptp == "1") {
                                    if (isRefund) {
                                        with(binding.root) {
                                            switchView<DMRCMNSendList>(this, reportItems, txn)
                                        }
                                    } else {
                                        with(binding.root) {
                                            switchView<DMRCMNReportList>(this, reportItems, txn)
                                        }
                                    }
                                } else if (sptp == "3") {
                                    if (isRefund) {
                                        with(binding.root) {
                                            switchView<DMRAEPSSendList>(this, reportItems, txn)
                                        }
                                    } else {
                                        with(binding.root) {
                                            switchView<AEPSReportList>(this, reportItems, txn)
                                        }
                                    }
                                } else if (sptp == "2") {
                                    if (isRefund) {
                                        with(binding.root) {
                                            switchView<PayoutSendList>(this, reportItems, txn)
                                        }
                                    } else {
                                        with(binding.root) {
                                            switchView<PayoutReportList>(this, reportItems, txn)
                                        }
                                    }
                                } else if (sptp == "4") {
                                    if (isRefund) {
                                        with(binding.root) {
                                            switchView<DMRIMPSSendList>(this, reportItems, txn)
                                        }
                                    } else {
                                        with(binding.root) {
                                            switchView<IMPSReportList>(this, reportItems, txn)
                                        }
                                    }
                                }
                            }
                        }
                        // Both failure codes take the same path: a one-button dialog plus the same
                        // text in the empty-state label, which hides the list.
                        RESULT_FAILURE, RESULT_FAILURE_2 -> {
                            Utility.showConfirmationDialog(
                                this@DMRCMNReportActivity, getRawStringAttribute(message, xml = message),
                                confirmText = getString(R.string.ok),
                                negativeText = null,
                                onConfirm = {},
                                onNegative = null
                            )
                            showMessage(getRawStringAttribute(message, xml = message), true)
                        }
                    }
                }
            } catch (ex: Exception) {
                // Any parse or view error lands here, and the current screen is left unchanged.
                Utility.showError(ex)
            }
        }

        // The first load uses the same extras map that came with the navigation payload.
        fetchReport(navData!!.extras)
        binding.button.setOnClickListener { navigateWithoutData(this@DMRCMNReportActivity, DMRCMNFilterActivity::class.java) }
    }

    fun fetchReport(extraData: HashMap<String, Any?>) {
        // Any missing key turns into the text "null" inside the request body.
        val fromDt = extraData["KEY_FROM_DT"].toString()
        val toDt = extraData["KEY_TO_DT"].toString()
        val status = extraData["KEY_STATUS"].toString()
        val sender = extraData["KEY_SENDER"].toString()
        val referenceNo = extraData["KEY_TRN_NO"].toString()
        val receiver = extraData["KEY_RECIPIENT"].toString()
        // Refund reports always ask for status "-2", whatever status was chosen in the filter.
        val finalStatus = if (isRefund) "-2" else status

        reportItems.clear()
        // Sent as a DMRTRP request with an empty ACNO element. The values are placed into the tags
        // exactly as given.
        val bodyXml = "<REQTYPE>DMRTRP</REQTYPE><SMN>$sender</SMN><RMN>$receiver</RMN><FDT>$fromDt</FDT><TDT>$toDt</TDT><ST>$finalStatus</ST><SPTP>$sptp</SPTP><TRNID>$referenceNo</TRNID><ACNO></ACNO>"

        viewModel.send(  this, bodyXml, "DMRCMN_TransactionReport",  ServiceType.APP)
    }

    /**
     * With isEmpty true, the list is hidden and msg is shown under the no-data emoji. With false,
     * the text view is hidden and the list shown, while msg is still stored in the hidden text
     * view.
     */
    fun showMessage(msg: String, isEmpty: Boolean) {

        if (isEmpty) {
            binding.textView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.textView.text = getString(R.string.no_data_emoji) + "\n" + msg
        } else {
            binding.textView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.textView.text = msg
        }

    }
}
