package app.observers

import com.elnolio.nppDMR.activities.DmrReply
import com.elnolio.nppDMR.activities.NPPReportActivity

/** NPPReportActivity's lambdas: 0 observes the report reply, 1 (filter button) fetches the report again. */
class ReportObserver(private val activity: NPPReportActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        if (kind == 1) {
            activity.navData?.let { activity.fetchReport(it.params) }
            return
        }
        val reply = DmrReply.parse(arg)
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
        activity.binding.recyclerView.adapter = app.adapter.ReportListAdapter(activity, list, activity.isRefund, app.callbacks.RowFunction { _, _ -> })
    }
}
