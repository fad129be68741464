package app.menu.click

import android.app.Dialog
import android.util.Base64
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.TypedDelegate
import app.handlers.SearchTextWatcher
import com.elnolio.R
import com.nornenix.MainActivity
import com.nornenix.NPIPCreditCardActivity
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPSelfBank
import com.nornenix.NPUtilitytransactionReport
import f8.AppConfig
import org.json.JSONObject

/** The NP module's click actions of [ClickListenerWrapper] (kinds 6, 8 and 9). */
object NpClickActions {
    /** Kind 6: checks the credit-card form and asks the server for the card (NPWA_IPCCVerify). */
    @JvmStatic
    fun submitCreditCard(a: NPIPCreditCardActivity) {
        val card = a.cardNumber
        val mobile = a.mobileField!!.text.toString().trim()
        val holder = a.cardHolderField!!.text.toString().trim()
        val amount = a.amountField!!.text.toString().trim()
        if (card.length != 16 || mobile.length != 10 || holder.isEmpty() || amount.isEmpty()) {
            MainActivity.showAlert(R.drawable.nperror, a, a.getString(R.string.allfild))
            return
        }
        a.showPleaseWait(a)
        a.sendRequest("<REQTYPE>NPWAIPCCV</REQTYPE><CCN>$card</CCN><CMOBNO>$mobile</CMOBNO>", "NPWA_IPCCVerify", a, TypedDelegate(0, a))
    }

    /** Kind 8: adds a settlement bank account (AEPS method 7: bank, IFSC, account number). */
    @JvmStatic
    fun addSelfBank(a: NPSelfBank) {
        val bank = a.selectedBank
        val ifsc = (a.findCachedView(R.id.edt_npifsc) as EditText).text.toString().trim()
        val account = (a.findCachedView(R.id.edt_npaccountno) as EditText).text.toString().trim()
        if (bank == null || ifsc.length != 11 || account.isEmpty()) {
            MainActivity.showAlert(R.drawable.nperror, a, a.getString(R.string.allfild))
            return
        }
        val json = JSONObject().put("SSNID", AppConfig.sessionId).put("ASKEY", AppConfig.accessKey).put("Method", "7")
            .put("BKID", bank.id).put("BKNM", bank.name).put("IFSC", ifsc).put("ACNO", account)
            .put("LAT", AppConfig.latitude).put("LNG", AppConfig.longitude)
        a.method = "7"
        a.sendAepsRequest("&Method=7", Base64.encodeToString(json.toString().toByteArray(), Base64.DEFAULT))
    }

    /** Kind 9: the operator picker of a utility report: a search field over the cached operators. */
    @JvmStatic
    fun pickOperator(report: NPUtilitytransactionReport) {
        val dialog = Dialog(report, R.style.NPDialogAnimation)
        val layout = LinearLayout(report)
        layout.orientation = LinearLayout.VERTICAL
        val search = EditText(report)
        search.hint = "Search"
        val list = RecyclerView(report)
        layout.addView(search)
        layout.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.setContentView(layout)
        search.addTextChangedListener(SearchTextWatcher(if (report is NPOtherUtilitytransactionReport) 2 else 3, search, report))
        report.operatorDialog = dialog
        report.recyclerView = list
        NPUtilitytransactionReport.showTransactions(report, report.transactions)
        dialog.show()
    }
}
