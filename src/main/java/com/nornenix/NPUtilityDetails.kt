package com.nornenix

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import app.listeners.NpResponseHandler
import app.listeners.UtilityClickListener
import com.elnolio.R
import com.nornenix.customEditTextView.NPCustomEditText
import f8.AppConfig
import pd.FieldInfo

/**
 * The bill form of one biller (extras "serid", "sernm", "sertpid", "pagenm"): its input fields come from
 * NPWA_UBGetFieldData (built by NpResponseHandler kind 1), then the bill is verified (npverify_btn) and/or
 * paid (nprecharge_btn) through UtilityClickListener. The bill data sent is "FLDID=value" per field, joined
 * by "|".
 */
class NPUtilityDetails : MainActivity() {
    private val viewCache = mutableMapOf<Int, View>()
    var fieldList: ArrayList<FieldInfo>? = null
    var fieldTag: String? = null
    var amountEdit: EditText? = null
    var confirmMessage = ""
    var pageName = ""
    var serviceTypeId = ""

    /** The biller (service id) the form is for; sent as SID. */
    @JvmField var sessionId = ""

    /** The bill data of the last verify/pay check ("" when a needed field is empty). */
    @JvmField var billData = ""

    val fieldArray: ArrayList<FieldInfo>? get() = fieldList
    val amountFieldTag: String? get() = fieldTag

    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    fun getAmountLayout(): LinearLayout = findCachedViewById(R.id.ll_npamount) as LinearLayout

    fun getAmountInput(): EditText = findCachedViewById(R.id.npet_amount) as EditText

    private fun container() = findCachedViewById(R.id.detail_container) as LinearLayout

    /** A text input tagged "FIELD" + id. */
    fun addField(inputType: Int, maxLength: Int, name: String, id: String) {
        val field = NPCustomEditText(this)
        field.hint = name
        field.inputType = inputType
        if (maxLength > 0) field.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        field.tag = "FIELD$id"
        container().addView(field)
    }

    /** A choice input tagged "spinner" + id. */
    fun addChoiceField(name: String, id: String) {
        val spinner = Spinner(this)
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrayListOf(name))
        spinner.tag = "spinner$id"
        container().addView(spinner)
    }

    private fun valueOf(field: FieldInfo): String {
        val choice = container().findViewWithTag<Spinner>("spinner" + field.fieldId)
        if (choice != null) return choice.selectedItem?.toString() ?: ""
        return container().findViewWithTag<EditText>("FIELD" + field.fieldId)?.text.toString().trim()
    }

    /** Collects the fields passing [needed] into billData; billData is "" when one of them is empty. */
    private fun collect(needed: (FieldInfo) -> Boolean): Boolean {
        val fields = fieldList ?: return false
        val parts = ArrayList<String>()
        for (f in fields) {
            val value = valueOf(f)
            if (needed(f) && value.isEmpty()) {
                billData = ""
                return true
            }
            if (value.isNotEmpty()) parts.add(f.fieldId + "=" + TextUtils.htmlEncode(value))
        }
        billData = parts.joinToString("|")
        return true
    }

    /** Verification needs the fields marked ISPF. */
    fun isBillVerifiable(): Boolean = collect { it.isPf == 1 }

    /** Payment needs every mandatory field and the amount. */
    fun isBillPayable(): Boolean {
        amountEdit?.setText(getAmountInput().text.toString())
        return collect { it.mandatory || it.isAf == 1 }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.np_utility_details)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.parseColor(AppConfig.themeColor)))
        sessionId = intent.getStringExtra("serid") ?: ""
        title = intent.getStringExtra("sernm") ?: title
        serviceTypeId = intent.getStringExtra("sertpid") ?: ""
        pageName = intent.getStringExtra("pagenm") ?: ""
        (findCachedViewById(R.id.npverify_btn) as Button).setOnClickListener(UtilityClickListener(this, 0))
        (findCachedViewById(R.id.nprecharge_btn) as Button).setOnClickListener(UtilityClickListener(this, 1))
        sendRequest("<REQTYPE>NPWAUBGFD</REQTYPE><SID>$sessionId</SID>", "NPWA_UBGetFieldData", this, NpResponseHandler(1, this))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val back = Intent(this, NPUtilityService::class.java)
        back.putExtra("sertype", serviceTypeId)
        back.putExtra("pagenm", pageName)
        startActivity(back)
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
    }
}
