package lf

import app.callback.ResponseCallback
import com.nornenix.NPAeps
import f8.AppConfig
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The AEPS result dialog's "Receipt" button (MenuClickListener action 8), kind 1: the receipt of the
 * transaction reply [reply] on the NPAeps screen. Values come from the reply (the AEPS report's field names),
 * the bank and type from the screen.
 */
class ReceiptClickHandler(private val kind: Int, private val reply: JSONObject, private val aeps: NPAeps) : ResponseCallback {
    override fun onResult(value: String) {
        val amount = v("0", "AMT", "Amount")
        val fee = v("0", "CCF")
        val total = (amount.toDoubleOrNull() ?: 0.0) + (fee.toDoubleOrNull() ?: 0.0)
        val type = when (aeps.transactionType) { "3" -> "Balance Enquiry"; "4" -> "Mini Statement"; else -> "Cash Withdrawal" }
        aeps.showReceipt(v(AppConfig.appName, "FRNM"), v("", "TrnID", "TRNID"), type,
            v(SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(Date()), "TRNDATE"), v(aeps.bankName, "BKNM"),
            v("", "CMOBNO"), v("", "UIDVID"), v("", "UTRNO", "BRNO"), v("SUCCESS", "STATUS"), amount, fee, total.toString(), v("", "ABL"))
    }

    /** The first of [keys] the reply holds (not "null"), else [default]. */
    private fun v(default: String, vararg keys: String): String =
        keys.map { reply.optString(it) }.firstOrNull { it.isNotEmpty() && it != "null" } ?: default
}
