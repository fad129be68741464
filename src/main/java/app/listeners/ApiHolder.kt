package app.listeners

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.menu.click.MenuClickListener
import app.model.ReportTransaction
import com.elnolio.R
import com.nornenix.MainActivity
import org.json.JSONObject

/**
 * The utility transaction report list (NPSerreport): one row per transaction with its receipt
 * (MenuClickListener kind 5) and complaint (kind 6) buttons. The complaint dialog keeps its views here.
 */
class ApiHolder(@JvmField val items: ArrayList<*>, activity: Activity) : RecyclerView.Adapter<ApiHolder.Row>() {
    @JvmField val activity: MainActivity = activity as MainActivity
    @JvmField val service: MainActivity = this.activity
    @JvmField var host: MainActivity? = this.activity
    @JvmField var dialog: Dialog? = null
    @JvmField var spinner: Spinner? = null
    @JvmField var tranRef: EditText? = null
    @JvmField var details: EditText? = null
    @JvmField var complaintId: EditText? = null
    // the complaint replies (ActionHandler kind 20) show their status on the report screen and clear this field
    @JvmField val report: com.nornenix.NPSerreport? = activity as? com.nornenix.NPSerreport
    @JvmField val mainActivity: MainActivity = this.activity
    @JvmField var remarkInput: TextView? = null
    /** Ids of the complaint descriptions in the dialog's spinner, by position (0 = "Select"). */
    @JvmField val descriptionIds = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.np_report_row, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val txn = items[position] as ReportTransaction
        holder.number.text = txn.transactionNo
        holder.service.text = txn.serviceName
        holder.customer.text = txn.customerNo
        holder.amount.text = txn.amount
        holder.status.text = txn.statusDescription
        holder.receipt.setOnClickListener(MenuClickListener(5, this, txn))
        // The complaint dialog takes the transaction reference from a ReportHolder's field.
        val reference = EditText(activity)
        reference.setText(txn.transactionNo)
        holder.complaint.setOnClickListener(MenuClickListener(6, ReportHolder(reference), this))
    }

    override fun getItemCount(): Int = items.size

    /** The transaction's receipt data (NPWA_UBTrnRecData reply) with the amount including the extra entered. */
    fun showTransactionDetails(response: JSONObject, txn: ReportTransaction, baseAmount: String, enteredAmount: String) {
        if (response.optInt("STCODE", -1) != 0) {
            MainActivity.showAlert(R.drawable.nperror, activity, response.optString("STMSG"))
            return
        }
        val text = StringBuilder()
        val message = response.opt("STMSG")
        if (message is JSONObject) message.keys().forEach { text.append(it).append(" : ").append(message.optString(it)).append('\n') }
        else text.append(message).append('\n')
        text.append("Transaction No : ").append(txn.transactionNo).append('\n')
        text.append("Amount : ").append(baseAmount)
        if (enteredAmount != "0") text.append(" (incl. ").append(enteredAmount).append(")")
        MainActivity.showAlert(R.drawable.npsuccess, activity, text.toString())
    }

    /** A row of the transaction report. */
    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.txt_trnno)
        val service: TextView = view.findViewById(R.id.txt_sername)
        val customer: TextView = view.findViewById(R.id.txt_custno)
        val amount: TextView = view.findViewById(R.id.txt_amt)
        val status: TextView = view.findViewById(R.id.txt_status)
        val receipt: Button = view.findViewById(R.id.btn_receipt)
        val complaint: Button = view.findViewById(R.id.btn_complaint)
    }
}
