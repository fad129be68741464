/*
 * Handles clicks on report screens by building a tagged request string and posting it, with the
 * branch chosen by an integer mode fixed at construction. The first constructor sets mode 0 and
 * stores a transaction, an ApiHolder and a Context in untyped fields. The second stores a report
 * activity and two date TextViews, with the mode supplied by the caller. On click, the fields are
 * cast back to the types that mode expects, and the spinner and date values are copied into the
 * activity. The response then goes to a ReportActivityHelper handler, or to
 * ApiHolder.showTransactionDetails for mode 0.
 */
package app.listeners

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.model.ReportTransaction
import com.elnolio.R
import com.nornenix.MainActivity
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPPaytmUPIReport
import com.nornenix.NPSerreport
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NPWalletReport
import com.nornenix.NP_IPCreditcardReport

class ReportClickListener : View.OnClickListener {
    /**
     * Picks the onClick branch: 0 for the single-transaction lookup, 1 to 4 for the named report
     * activities, and any other value for NP_IPCreditcardReport.
     */
    val mode: Int
    val inputField: EditText
    /**
     * These three fields are typed Any so both constructors can share them. They hold either the
     * transaction, ApiHolder and Context (mode 0) or the activity and the from and to date
     * TextViews, and onClick casts them back in that order.
     */
    val owner: Any
    val fromView: Any
    val toView: Any

    constructor(field: EditText, transaction: ReportTransaction, api: ApiHolder, context: Context) {
        mode = 0
        inputField = field
        owner = transaction
        fromView = api
        toView = context
    }
    /**
     * The type must match the concrete class of activity, because onClick casts owner by mode and
     * a mismatch throws ClassCastException; for example, type 4 needs an NPWalletReport.
     */
    constructor(activity: MainActivity, fromDate: TextView, toDate: TextView, cardNo: EditText, type: Int) {
        mode = type
        owner = activity
        fromView = fromDate
        toView = toDate
        inputField = cardNo
    }
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val transaction = owner as ReportTransaction
                val api = fromView as ApiHolder
                val context = toView as Context
                var enteredAmount = inputField.text.toString()
                // The entered value is added to the stored amount, so an amount of "100" and an
                // entry of "25" give "125.0". An empty entry leaves the stored amount text
                // unchanged.
                val baseAmount = if (enteredAmount != "") {
                    (transaction.amount!!.toDouble() + enteredAmount.toDouble()).toString()
                } else {
                    // Replaced so that the callback receives "0" rather than an empty string.
                    enteredAmount = "0"
                    transaction.amount!!
                }
                // Only the transaction number is sent; both amounts reach only the callback.
                val request = "<REQTYPE>NPWAUBTRD</REQTYPE><TNO>" + transaction.tno + "</TNO>"
                // The lambda runs with the service response and passes it on along with the
                // amounts worked out above.
                api.service.postRequest(request, "NPWA_UBTrnRecData", context) { response ->
                    api.showTransactionDetails(response, transaction, baseAmount, enteredAmount)
                }
            }
            1 -> {
                val activity = owner as NPOtherUtilitytransactionReport
                val fromDate = fromView as TextView
                val toDate = toView as TextView
                val spinner = activity.statusSpinner!!
                // selectedItemPosition is -1 when no status is chosen, which sends control to the
                // error branch without posting anything.
                if (spinner.selectedItemPosition >= 0) {
                    val selected = activity.statusSpinner!!.selectedItem.toString()
                    // The spinner's label is looked up in statusMap; a label missing from the map
                    // yields null, and string concatenation writes that as the text null.
                    activity.operatorId = activity.statusMap!![selected]
                    activity.fromDate = fromDate.text.toString()
                    activity.toDate = toDate.text.toString()
                    val fieldValue = inputField.text.toString()
                    // The tags come in a fixed order: the dates, the status id, then operatorCode
                    // and reportType, which are taken from the activity's own state.
                    val request = "<REQTYPE>NPWAUBTR</REQTYPE>" +
                        "<FDT>" + activity.fromDate + "</FDT>" +
                        "<TDT>" + activity.toDate + "</TDT>" +
                        "<ST>" + activity.operatorId + "</ST>" +
                        "<SERCODE>" + activity.operatorCode + "</SERCODE>" +
                        "<OU>" + activity.reportType + "</OU>"
                    // The activity is passed both as the poster and as the context, and the same
                    // endpoint name is given again to the handler.
                    activity.postRequest(request, "NPWA_UBTransactionRep", activity) { response ->
                        app.util.ReportActivityHelper.handleReportResponse(activity, activity, response, "NPWA_UBTransactionRep")
                    }
                } else {
                    // The error is shown on the spinner's first child view, which is cast to
                    // TextView. Focus is then moved to the spinner so that the message becomes
                    // visible.
                    val errorView = activity.statusSpinner!!.getChildAt(0) as TextView
                    errorView.error = activity.resources.getString(R.string.plsselectstatusoption)
                    activity.statusSpinner!!.requestFocus()
                }
            }
            2 -> {
                val activity = owner as NPPaytmUPIReport
                val fromDate = fromView as TextView
                val toDate = toView as TextView
                val spinner = activity.statusSpinner!!
                if (spinner.selectedItemPosition >= 0) {
                    val selected = activity.statusSpinner!!.selectedItem.toString()
                    activity.operatorId = activity.statusMap!![selected]
                    activity.fromDate = fromDate.text.toString()
                    activity.toDate = toDate.text.toString()
                    val fieldValue = inputField.text.toString()
                    // Unlike mode 1, this request carries the inputField text in CMOBNO, placed
                    // between the dates and the status.
                    val request = "<REQTYPE>NPWAPTUTR</REQTYPE><FDT>" + activity.fromDate + "</FDT><TDT>" +
                        activity.toDate + "</TDT><CMOBNO>" + fieldValue + "</CMOBNO><ST>" + activity.operatorId + "</ST>"
                    // The response goes to a separate handler from the one used by the UBTR
                    // reports.
                    activity.postRequest(request, "NPWA_PayTMUPITransactionRep", activity) { response ->
                        app.util.ReportActivityHelper.handlePaytmUpiReportResponse(activity, activity, response, "NPWA_PayTMUPITransactionRep")
                    }
                } else {
                    val errorView = activity.statusSpinner!!.getChildAt(0) as TextView
                    errorView.error = activity.resources.getString(R.string.plsselectstatusoption)
                    activity.statusSpinner!!.requestFocus()
                }
            }
            3 -> {
                val activity = owner as NPUtilitytransactionReport
                val fromDate = fromView as TextView
                val toDate = toView as TextView
                val spinner = activity.statusSpinner!!
                if (spinner.selectedItemPosition >= 0) {
                    val selected = activity.statusSpinner!!.selectedItem.toString()
                    activity.operatorId = activity.statusMap!![selected]
                    activity.fromDate = fromDate.text.toString()
                    activity.toDate = toDate.text.toString()
                    val fieldValue = inputField.text.toString()
                    // This is the same request and endpoint as mode 1; only the activity class
                    // being cast differs.
                    val request = "<REQTYPE>NPWAUBTR</REQTYPE>" +
                        "<FDT>" + activity.fromDate + "</FDT>" +
                        "<TDT>" + activity.toDate + "</TDT>" +
                        "<ST>" + activity.operatorId + "</ST>" +
                        "<SERCODE>" + activity.operatorCode + "</SERCODE>" +
                        "<OU>" + activity.reportType + "</OU>"
                    activity.postRequest(request, "NPWA_UBTransactionRep", activity) { response ->
                        app.util.ReportActivityHelper.handleReportResponse(activity, activity, response, "NPWA_UBTransactionRep")
                    }
                } else {
                    val errorView = activity.statusSpinner!!.getChildAt(0) as TextView
                    errorView.error = activity.resources.getString(R.string.plsselectstatusoption)
                    activity.statusSpinner!!.requestFocus()
                }
            }
            4 -> {
                val activity = owner as NPWalletReport
                val fromDate = fromView as TextView
                val toDate = toView as TextView
                val spinner = activity.statusSpinner!!
                if (spinner.selectedItemPosition >= 0) {
                    val selected = activity.statusSpinner!!.selectedItem.toString()
                    activity.operatorId = activity.statusMap!![selected]
                    activity.fromDate = fromDate.text.toString()
                    activity.toDate = toDate.text.toString()
                    val fieldValue = inputField.text.toString()
                    // Here ST comes before CMOBNO, which is the reverse of the order used in modes
                    // 2 and 5.
                    val request = "<REQTYPE>NPWAEPPWTR</REQTYPE><FDT>" + activity.fromDate + "</FDT><TDT>" +
                        activity.toDate + "</TDT><ST>" + activity.operatorId + "</ST><CMOBNO>" + fieldValue + "</CMOBNO>"
                    // handleServiceTypeReportResponse receives the endpoint name so that it can
                    // tell which report returned.
                    activity.postRequest(request, "NPWA_EPPWTransactionRep", activity) { response ->
                        app.util.ReportActivityHelper.handleServiceTypeReportResponse(activity, activity, response, "NPWA_EPPWTransactionRep")
                    }
                } else {
                    val errorView = activity.statusSpinner!!.getChildAt(0) as TextView
                    errorView.error = activity.resources.getString(R.string.plsselectstatusoption)
                    activity.statusSpinner!!.requestFocus()
                }
            }
            else -> {
                // Every mode outside 0 to 4 lands here, so any unmatched type must be paired with
                // an NP_IPCreditcardReport.
                val activity = owner as NP_IPCreditcardReport
                val fromDate = fromView as TextView
                val toDate = toView as TextView
                // This branch copies the dates into the activity before the status check, so they
                // are updated even when no status is selected.
                activity.fromDate = fromDate.text.toString()
                activity.toDate = toDate.text.toString()
                val spinner = activity.statusSpinner!!
                if (spinner.selectedItemPosition >= 0) {
                    val selected = activity.statusSpinner!!.selectedItem.toString()
                    activity.operatorId = activity.statusMap!![selected]
                    // The inputField text is read inline at click time, so edits made after
                    // construction are included.
                    val request = "<REQTYPE>NPWAIPCCBPTR</REQTYPE><FDT>" + activity.fromDate + "</FDT><TDT>" +
                        activity.toDate + "</TDT><CMOBNO>" + inputField.text.toString() + "</CMOBNO><ST>" + activity.operatorId + "</ST>"
                    // The response is routed to handleCreditCardReportResponse together with the
                    // IPCCBP endpoint name.
                    activity.postRequest(request, "NPWA_IPCCBPTransactionRep", activity) { response ->
                        app.util.ReportActivityHelper.handleCreditCardReportResponse(activity, activity, response, "NPWA_IPCCBPTransactionRep")
                    }
                } else {
                    val errorView = activity.statusSpinner!!.getChildAt(0) as TextView
                    errorView.error = activity.resources.getString(R.string.plsselectstatusoption)
                    activity.statusSpinner!!.requestFocus()
                }
            }
        }
    }
}
