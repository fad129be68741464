package com.nornenix

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.listeners.NpResponseHandler
import com.elnolio.R
import f8.AppConfig

/**
 * Wallet transfer (the "Wallet" tile): customer mobile and amount, confirmed in a dialog, then sent as
 * NPWA_EPPWTransaction (answered by NpResponseHandler, which clears the form and closes the dialog).
 */
class NPWallet : MainActivity() {
    private val viewCache = mutableMapOf<Int, View>()
    private var dialog: Dialog? = null

    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    fun getDialog(): Dialog = dialog!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.np_wallet)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.parseColor(AppConfig.themeColor)))
        (findCachedViewById(R.id.npwallet_btn) as Button).setOnClickListener { confirm() }
    }

    private fun confirm() {
        val mobile = (findCachedViewById(R.id.npet_walletmobile) as EditText).text.toString().trim()
        val amount = (findCachedViewById(R.id.npet_walletamount) as EditText).text.toString().trim()
        if (mobile.length != 10 || amount.isEmpty()) {
            showAlert(R.drawable.nperror, this, getString(R.string.allfild))
            return
        }
        dialog = AlertDialog.Builder(this).setTitle(AppConfig.appName)
            .setMessage("Mobile No : $mobile\nAmount : $amount")
            .setNegativeButton(android.R.string.no, null)
            .setPositiveButton(android.R.string.yes) { _, _ ->
                sendRequest(
                    "<REQTYPE>NPWAEPPWT</REQTYPE><CMOBNO>" + TextUtils.htmlEncode(mobile) + "</CMOBNO><AMT>" +
                        TextUtils.htmlEncode(amount) + "</AMT>", "NPWA_EPPWTransaction", this, NpResponseHandler(2, this)
                )
            }.show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, NPHomePage::class.java))
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
    }
}
