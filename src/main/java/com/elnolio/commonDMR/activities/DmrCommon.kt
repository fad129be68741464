package com.elnolio.commonDMR.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ReportListAdapter
import app.callbacks.ClickFunction
import app.dmr.model.DmrReportItem
import com.elnolio.R
import org.json.JSONArray
import org.json.JSONObject

/** Result codes of the common DMR replies (STATUSCODE / STCODE). */
const val RESULT_SUCCESS = "0"
const val RESULT_FAILURE = "1"
const val RESULT_FAILURE_2 = "2"

/** Fields read from a common DMR reply. */
enum class Tag(val jsonKey: String) { STATUSCODE("STCODE"), MESSAGE("STMSG"), FIRST_NAME("FIRST_NAME"), LAST_NAME("LAST_NAME"), EMAIL("EMAIL") }

/** The reply object: MRRESP of the JSON text (or the whole object), null when the text holds no JSON. */
private fun replyObject(text: String): JSONObject? {
    val start = text.indexOf('{'); val end = text.lastIndexOf('}')
    if (start < 0 || end <= start) return null
    return try { JSONObject(text.substring(start, end + 1)).let { it.optJSONObject("MRRESP") ?: it } } catch (e: Exception) { null }
}

/**
 * The value of one field of a reply: the XML element <TAG>..</TAG> when present, else the JSON
 * field (STCODE/STMSG at the top, other fields at the top or inside an STMSG object).
 */
fun getRawStringAttribute(response: String, tag: Tag = Tag.MESSAGE, xml: String = response): String {
    Regex("<${tag.name}>(.*?)</${tag.name}>", RegexOption.DOT_MATCHES_ALL).find(xml)?.let { return it.groupValues[1] }
    val obj = replyObject(xml) ?: return ""
    if (obj.has(tag.jsonKey)) {
        val v = obj.get(tag.jsonKey)
        return if (v is JSONObject || v is JSONArray) v.toString() else v.toString()
    }
    return obj.optJSONObject("STMSG")?.optString(tag.jsonKey, "") ?: ""
}

/** The STMSG list of a reply as objects of T (an object is a one-row list; empty rows are skipped). */
inline fun <reified T> parseListResponse(message: String): List<T> = parseList(message, T::class.java)

fun <T> parseList(message: String, type: Class<T>): List<T> {
    val raw = getRawStringAttribute(message, Tag.MESSAGE).trim()
    val arr = when {
        raw.startsWith("[") -> JSONArray(raw)
        raw.startsWith("{") -> JSONArray().put(JSONObject(raw))
        else -> return emptyList()
    }
    val ctor = type.getConstructor(JSONObject::class.java)
    val rows = ArrayList<T>()
    for (i in 0 until arr.length()) arr.optJSONObject(i)?.takeIf { it.length() > 0 }?.let { rows.add(ctor.newInstance(it)) }
    return rows
}

/** A bank of the bank-gateway list. */
class Bank(o: JSONObject) {
    val BANKNM: String = o.optString("BANKNM")
    val BANKCD: String = o.optString("BANKCD")
}

/** One transaction of the common DMR report. */
class Txn(o: JSONObject) {
    val TRNID: String = o.optString("TRNID"); val TRNDATE: String = o.optString("TRNDATE")
    val STATUS: String = o.optString("STATUS"); val STATUSMSG: String = o.optString("STATUSMSG")
    val AMOUNT: String = o.optString("AMOUNT"); val FEES: String = o.optString("FEES"); val UTR: String = o.optString("UTR")
    val SMN: String = o.optString("SMN"); val SNM: String = o.optString("SNM"); val RNM: String = o.optString("RNM")
    val RMN: String = o.optString("RMN"); val ACNO: String = o.optString("ACNO"); val REMARKS: String = o.optString("REMARKS")
    val MEMBERCODE: String = o.optString("MEMBERCODE"); val FIRMNAME: String = o.optString("FIRMNAME")
}

/** Report list kinds by provider type (SPTP 1 DMR, 2 payout, 3 AEPS, 4 IMPS); the *SendList kinds are the refund lists. */
class DMRCMNSendList
class DMRCMNReportList
class DMRAEPSSendList
class AEPSReportList
class PayoutSendList
class PayoutReportList
class DMRIMPSSendList
class IMPSReportList

/** Fills the report list under root with the transactions; refund lists show the refund button. */
inline fun <reified T> switchView(root: View, items: ArrayList<Any>, txn: List<Txn>) =
    showReportList(root, items, txn, T::class.java.simpleName.endsWith("SendList"))

fun showReportList(root: View, items: ArrayList<Any>, txn: List<Txn>, refund: Boolean) {
    val rows = ArrayList<DmrReportItem>()
    for (t in txn) rows.add(DmrReportItem(t.STATUS, t.TRNID, t.TRNID, t.UTR, t.UTR, t.AMOUNT, t.FEES, t.REMARKS, t.STATUSMSG,
        t.TRNDATE, t.MEMBERCODE, t.FIRMNAME, t.SMN, t.SNM, t.ACNO, t.RNM, t.RMN))
    items.clear(); items.addAll(rows)
    val list = root.findViewById<RecyclerView>(R.id.rvReport)
    list.layoutManager = LinearLayoutManager(root.context)
    list.adapter = ReportListAdapter(root.context as AppCompatActivity, rows, refund, ClickFunction { _, _ -> })
}

/** Dialogs of the common DMR screens. */
object Utility {
    @JvmStatic
    fun showConfirmationDialog(
        context: Context, message: String, confirmText: String? = null, negativeText: String? = null,
        onConfirm: (() -> Unit)? = null, onNegative: (() -> Unit)? = null
    ) {
        val b = AlertDialog.Builder(context).setMessage(message).setCancelable(false)
            .setPositiveButton(confirmText ?: context.getString(R.string.ok)) { _, _ -> onConfirm?.invoke() }
        if (negativeText != null) b.setNegativeButton(negativeText) { _, _ -> onNegative?.invoke() }
        b.show()
    }

    @JvmStatic
    fun showError(ex: Exception) {
        ex.printStackTrace()
    }
}

/** Opens a screen without NAV_DATA. */
fun navigateWithoutData(activity: Activity, cls: Class<*>) {
    activity.startActivity(Intent(activity, cls))
}

/** Property forms of the form views' accessors, as the common DMR screens read them. */
val com.elnolio.customViews.SmartInputField.text: String get() = getText()
var com.elnolio.customViews.SmartInputField.error: String?
    get() = null
    set(value) { if (value != null) showError(value, true) }
val com.elnolio.customViews.CommonSpinnerView.selectedValue: String get() = getSelectedValue()

/** Selection callback as a lambda (called with the selected value). */
fun com.elnolio.customViews.CommonSpinnerView.setOnItemSelectedListener(listener: (String) -> Unit) =
    setOnItemSelectedListener(object : android.widget.AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) = listener(getSelectedValue())
        override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
    })
