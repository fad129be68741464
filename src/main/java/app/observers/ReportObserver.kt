package app.observers

import com.elnolio.nppDMR.activities.DmrReply
import com.elnolio.nppDMR.activities.NPPReportActivity

/**
 * NPPReportActivity's lambdas: 0 observes the report reply (and a row's refund OTP and refund replies, by reportMode),
 * 1 (filter button) fetches the report again.
 */
class ReportObserver(private val activity: NPPReportActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        if (kind == 1) {
            activity.navData?.let { activity.fetchReport(it.params) }
            return
        }
        val reply = DmrReply.parse(arg)
        if (activity.reportMode != app.session.ApiCallType.FETCH) {
            if (!DmrReply.ok(reply)) {
                app.auth.DialogUtils.showStatusDialog(2, activity, "Error!", DmrReply.message(reply))
            } else if (activity.reportMode == app.session.ApiCallType.SUBMIT) {
                // Refunded: the OTP sheet closes and the list is asked again, without that transfer.
                (activity.supportFragmentManager.findFragmentByTag("OTP_DIALOG") as? androidx.fragment.app.DialogFragment)?.dismiss()
                app.auth.DialogUtils.showStatusDialog(1, activity, "Success!", DmrReply.message(reply))
                activity.navData?.let { activity.fetchReport(it.params) }
            }
            return
        }
        if (!DmrReply.ok(reply)) {
            activity.showMessage(DmrReply.message(reply), true)
            return
        }
        val rows = reply.optJSONArray("STMSG")
        activity.reportItems.clear()
        for (i in 0 until (rows?.length() ?: 0)) {
            val t = rows!!.optJSONObject(i) ?: continue
            if (t.length() == 0) continue
            fun s(k: String) = t.optString(k)
            activity.reportItems.add(app.npp.model.NppReportItem(s("STATUS"), s("TRNID"), s("TRNID"), s("UTR"), s("UTR"), s("AMOUNT"),
                s("FEES"), s("REMARKS"), s("STATUSMSG"), s("TRNDATE"), s("MEMBERCODE"), s("FIRMNAME"), s("SMN"), s("SNM"),
                s("ACNO"), s("RNM"), s("RMN")))
        }
        if (activity.reportItems.isEmpty()) {
            activity.showMessage(activity.getString(com.elnolio.R.string.no_reports_available), true)
            return
        }
        activity.showMessage("", false)
        @Suppress("UNCHECKED_CAST")
        val list = activity.reportItems as ArrayList<app.npp.model.NppReportItem>
        activity.binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        activity.binding.recyclerView.adapter = app.adapter.ReportListAdapter(activity, list, activity.isRefund, app.callbacks.RowFunction { item, _ ->
            // Refund: the OTP goes to the transfer's sender while its sheet opens (DispatchAction kind 14).
            app.dispatch3.DismissCallback(26, activity, item).onSuccess(null)
            app.handlers.DispatchAction(14, activity, item).invoke()
        })
    }
}
