package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.model.ReportTransaction
import com.elnolio.R
import com.nornenix.MainActivity
import com.nornenix.NPSerreport
import com.nornenix.NPSettlementrptlist
import com.nornenix.NPUPIPaytm_rptlist
import com.nornenix.NPUtilitytransactionReport
import f8.AppConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * Replies of the NP report searches (ReportClickListener): STCODE 0 gives the rows in STMSG (an array or
 * one object), which go to the report's result list; any other STCODE shows STMSG as an error.
 */
object ReportActivityHelper {
    /**
     * Utility transactions (NPWA_UBTransactionRep rows TRNNO, TRNDATE, SERID, PROID, SERNAME, SERTYPE, CUSTNO, AMT,
     * OPRID, STTDSC, STTMSG): listed by NPSerreport (extra "page_type" = the report type).
     */
    @JvmStatic
    fun handleReportResponse(activity: NPUtilitytransactionReport, context: Context, response: JSONObject, method: String) {
        val rows = entries(context, response) ?: return
        val list = ArrayList<Any?>()
        for (e in rows) {
            val t = ReportTransaction()
            t.transactionNo = e.optString("TRNNO")
            t.transactionDate = e.optString("TRNDATE")
            t.serviceId = e.optString("SERID")
            t.providerId = e.optString("PROID")
            t.serviceName = e.optString("SERNAME")
            t.serviceType = e.optString("SERTYPE")
            t.customerNo = e.optString("CUSTNO")
            t.amount = e.optString("AMT")
            t.operatorId = e.optString("OPRID")
            t.statusDescription = e.optString("STTDSC")
            t.statusMessage = e.optString("STTMSG")
            list.add(t)
        }
        AppConfig.utilityTransactionReport = list
        activity.startActivity(Intent(activity, NPSerreport::class.java).putExtra("page_type", activity.reportType))
        activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        activity.finish()
    }

    /** Paytm UPI transactions: listed by NPUPIPaytm_rptlist. */
    @JvmStatic
    fun handlePaytmUpiReportResponse(activity: Activity, context: Context, response: JSONObject, method: String) {
        val rows = rows(context, response) ?: return
        AppConfig.paytmReportList = rows
        open(activity, NPUPIPaytm_rptlist::class.java)
    }

    /** Wallet transactions: listed by the wallet report list (NPSettlementrptlist, layout activity_npwalletrptlist). */
    @JvmStatic
    fun handleServiceTypeReportResponse(activity: Activity, context: Context, response: JSONObject, method: String) {
        val rows = rows(context, response) ?: return
        AppConfig.walletReport = rows
        open(activity, NPSettlementrptlist::class.java)
    }

    /** Credit card bill payments: no list screen, the rows are shown in the module's message dialog. */
    @JvmStatic
    fun handleCreditCardReportResponse(activity: Activity, context: Context, response: JSONObject, method: String) {
        val rows = rows(context, response) ?: return
        MainActivity.showMessage(R.drawable.npsuccess, context, rows.joinToString("\n\n"))
    }

    /** The rows as text ("KEY : value" lines), or null after showing the error. */
    private fun rows(context: Context, response: JSONObject): ArrayList<Any?>? =
        entries(context, response)?.mapTo(ArrayList()) { e -> e.keys().asSequence().joinToString("\n") { it + " : " + e.optString(it) } }

    /** The reply's row objects, or null after showing the error; no rows shows "No Record Found". */
    private fun entries(context: Context, response: JSONObject): List<JSONObject>? {
        try {
            if (response.getInt("STCODE") != 0) {
                MainActivity.showError(R.drawable.nperror, context, response.getString("STMSG"))
                return null
            }
            val message = response.get("STMSG")
            val entries = if (message is JSONArray) message else JSONArray().put(message)
            val rows = (0 until entries.length()).mapNotNull { entries.optJSONObject(it) }
            if (rows.isEmpty()) {
                MainActivity.showError(R.drawable.nperror, context, "No Record Found")
                return null
            }
            return rows
        } catch (e: Exception) {
            e.printStackTrace()
            MainActivity.showError(R.drawable.nperror, context, "Something goes wrong")
            return null
        }
    }

    private fun open(activity: Activity, screen: Class<*>) {
        activity.startActivity(Intent(activity, screen))
        activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        activity.finish()
    }
}
