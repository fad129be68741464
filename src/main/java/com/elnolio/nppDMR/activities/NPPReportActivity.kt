/*
 * Loads a transaction report and drives the screen that shows it. onCreate builds the binding,
 * reads NavData from the intent, sets the title and refund flag, attaches ReportObserver to
 * viewModel.data, then calls fetchReport with the NavData params. fetchReport turns those params
 * into a tagged request and passes it to viewModel.request. showMessage switches between the list
 * and the error text.
 */
package com.elnolio.nppDMR.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import merchant.mr.ApiClient
import app.binding.RecyclerLayoutBinding
import app.menu.click.ClickListenerWrapper
import navigation.NavData
import app.observers.ReportObserver
import service.ServiceType
import app.session.ApiCallType
import com.elnolio.R
import com.elnolio.activity.ParentActivity
import java.util.HashMap

class NPPReportActivity : ParentActivity() {

    lateinit var binding: RecyclerLayoutBinding

    val viewModel: ApiClient by viewModels()
    /**
     * Cleared at the start of every fetchReport call, so each report starts from an empty list.
     */
    val reportItems = ArrayList<Any>()

    var reportMode: ApiCallType? = null
    var isRefund = false
    var navData: NavData? = null

    /**
     * A missing key is not an error here: toString() on a null value gives the text "null", and
     * that text is sent inside the tag.
     */
    fun fetchReport(extraData: HashMap<String, Any?>) {
        val fromDate = extraData["KEY_FROM_DT"].toString()
        val toDate = extraData["KEY_TO_DT"].toString()
        var status = extraData["KEY_STATUS"].toString()
        val sender = extraData["KEY_SENDER"].toString()
        val trnNo = extraData["KEY_TRN_NO"].toString()
        val reciept = extraData["KEY_RECIPIENT"].toString()
        // The account number is always sent as an empty ACNO element.
        val acno = ""
        // Refund reports are always requested with status -2
        if (isRefund)
            status = "-2"

        // The mode is set and the list emptied before the request goes out, so results from an
        // earlier fetch do not mix with the new ones.
        reportMode = ApiCallType.FETCH
        reportItems.clear()

        // The body is a sequence of tags with no enclosing root element. For example, with
        // isRefund true and KEY_STATUS "1", the ST element carries -2, not 1.
        StringBuilder("<REQTYPE>NTRP</REQTYPE>").apply {
            append("<SMN>").append(sender).append("</SMN>")
            append("<RMN>").append(reciept).append("</RMN>")
            append("<FDT>").append(fromDate).append("</FDT>")
            append("<TDT>").append(toDate).append("</TDT>")
            append("<ST>").append(status).append("</ST>")
            append("<TRNID>").append(trnNo).append("</TRNID>")
            append("<ACNO>").append(acno).append("</ACNO>")
        }.also { xml ->
            viewModel.request(
                this,
                xml.toString(),
                "NPP_TransactionReport",
                ServiceType.DMR
            )
        }
    }

    /**
     * With error true, the list is hidden and the text view shows the no_data_emoji string above
     * msg. Otherwise the list is shown and the text view is hidden, although its text is still
     * set.
     */
    fun showMessage(msg: String, error: Boolean = false) {
        if (error) {
            binding.textView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.textView.text = "${getString(R.string.no_data_emoji)}\n$msg"
        } else {
            binding.textView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.textView.text = msg
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_npp_report, null, false)

        val button = view.findViewById<Button?>(R.id.btnFilter)
        val rvReport = view.findViewById<RecyclerView?>(R.id.rvReport)
        val tvError = view.findViewById<TextView?>(R.id.tvError)
        // The views are checked in the order btnFilter, rvReport, tvError, and only the first one
        // found missing is named in the exception.
        if (button == null || rvReport == null || tvError == null) {
            val missingId: String =
                `view`.getResources().getResourceName(if (button == null) R.id.btnFilter else if (rvReport == null) R.id.rvReport else R.id.tvError)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        // The inflated root must be a LinearLayout, or this cast throws.
        binding = RecyclerLayoutBinding(view as LinearLayout, button, rvReport, tvError)
        setContentView(binding.root)

        // From API 33 the typed getSerializableExtra overload is used. Below that, a safe cast
        // gives null for a missing or mismatched extra.
        navData = if (Build.VERSION.SDK_INT >= 33) {
            this.getIntent().getSerializableExtra("NAV_DATA", NavData::class.java)
        } else {
            this.getIntent().getSerializableExtra("NAV_DATA") as? NavData
        }

        setToolbarTitle("" + navData!!.title)
        // This throws if the NavData params have no KEY_IS_REFUND entry or the entry is not a
        // Boolean.
        isRefund = navData!!.params.get("KEY_IS_REFUND") as Boolean

        // The observer created with code 0 handles results on viewModel.data. The filter button
        // below gets its own ReportObserver, created with code 1.
        viewModel.data.observe(
            this,
            Observer(ReportObserver(this, 0))
        )

        fetchReport(navData!!.params)

        binding.button.setOnClickListener(
            ClickListenerWrapper(
                1,
                ReportObserver(this, 1)
            )
        )

    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
