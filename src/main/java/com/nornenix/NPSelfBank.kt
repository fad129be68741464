/*
 * Shows a list of banks fetched from the AEPS service and lets the user pick one and submit a bank
 * request. onCreate posts the bank-list request and hands its reply to a callback built with code
 * 29. handleBankListResponse turns such a reply into bankList and binds it to the rv_bankList
 * RecyclerView. sendAepsRequest posts a caller-built body with long timeouts and hands the reply
 * to a dispatcher built with code 28. findCachedView is shared by the instance code and the static
 * reply handler, so both work on the same View objects.
 */
package com.nornenix

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnolio.R
import f8.AppConfig as GatewayConstants
import com.androidnetworking.AndroidNetworking
import okhttp3.OkHttpClient as HttpClientBuilder
import app.menu.click.ClickListenerWrapper
import l.ItemClickListener
import app.listeners.BankListAdapter
import app.callback.CallbackHandler as ResponseCallback
import pd.BankItem
import adapters.BankList
import models.BankEntry
import androidx.recyclerview.widget.DefaultItemAnimator
import app.dispatch4.CallbackDispatcher
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NPSelfBank : MainActivity() {
    lateinit var bankNameInput: AutoCompleteTextView
    private var bankList: ArrayList<BankItem>? = null
    var adapter: BankList? = null
    /**
     * Id-to-view map filled by findCachedView; it is never cleared, so it relies on the single
     * setContentView call in onCreate.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Returns the cached view for id, otherwise looks it up and caches it only when found, so an
     * id absent from the layout returns null and is searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    val items = ArrayList<Any>()
    private var pageName: String = ""
    private var otherPageName = ""
    private var serviceType = "7"

    /** The AEPS method of the last bank request ("7" = add an account); its reply handler reads it. */
    @JvmField var method = "7"

    /** The bank picked in np_edtbankList for a new account. */
    @JvmField var selectedBank: BankEntry? = null

    /** The name the reply handlers use for findCachedView. */
    fun getCachedView(id: Int): View? = findCachedView(id)


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_npselfbank)
        // Color.parseColor throws IllegalArgumentException when the configured colour string is
        // not a valid colour, and supportActionBar!! throws when the theme provides no action bar.
        val colorCode = Color.parseColor(GatewayConstants.actionBarColor)
        val colorDrawable = ColorDrawable(colorCode)
        supportActionBar!!.setBackgroundDrawable(colorDrawable)
        // setContentView must run before this lookup and the findCachedView calls below, otherwise
        // they return null.
        bankNameInput = findViewById(R.id.np_edtbankList)

        showProgress(this)
        val request = AndroidNetworking.post("https://api.gateway.example/NPWAPI/AEPS1Service.ashx?&Method=101")
        request.method = 2
        // An empty body is sent, so every parameter of this call is in the query string.
        request.body("")
        request.build().enqueue(ResponseCallback(29, this@NPSelfBank))

        bankNameInput.onItemClickListener =
            ItemClickListener(2, this@NPSelfBank)
        val sendButton = findCachedView(R.id.btn_npsumbit) as Button
        sendButton.setOnClickListener(ClickListenerWrapper(8, this@NPSelfBank))

    }


    /**
     * Posts data as the body with method appended after the question mark exactly as given, so the
     * caller must pass the whole query string. Each call builds a new OkHttpClient with 120-second
     * connect, read and write timeouts and sets it on this request only. Nothing here hides the
     * progress indicator shown first.
     */
    fun sendAepsRequest(method: String, data: String) {
        showProgress(this)

        val builder = HttpClientBuilder().newBuilder()

        builder.connectTimeout(120, TimeUnit.SECONDS)
        builder.readTimeout(120, TimeUnit.SECONDS)
        builder.writeTimeout(120, TimeUnit.SECONDS)
        val client = builder.build()

        val request = AndroidNetworking.post("https://api.gateway.example/NPWAPI/AEPS1Service.ashx?" + method)

        request.method = 2
        request.contentType = "application/text"
        request.body(data)
        request.client = client
        request.build().enqueue(
            CallbackDispatcher(
                28, this@NPSelfBank
            )
        )
    }

    /**
     * Runs the inherited back handling first, then also opens NPHomePage with a slide-from-left
     * transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, NPHomePage::class.java))
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
    }

    companion object {
        /**
         * STCODE value that handleBankListResponse treats as success; any other code shows STMSG
         * in an error alert.
         */
        const val defaultCode = 0

        @JvmStatic
        fun handleBankListResponse(activity: NPSelfBank, json: JSONObject) {
            try {
                if (json.getInt("STCODE") == defaultCode) {
                    // A fresh list replaces any earlier one, so a repeated reply does not add
                    // duplicates.
                    activity.bankList = ArrayList()
                    val jsonData = json.get("STMSG")
                    if (jsonData is JSONArray) {

                        val bankListJSONArray = json.getJSONArray("STMSG")
                        // A "Select" placeholder precedes the first bank
                        var i = 0
                        while (i < bankListJSONArray.length()) {
                            var bankListObjectss: JSONObject
                            if (i == 0) {
                                val bankItem = BankItem()
                                bankItem.id = 0
                                bankItem.name = "Select"
                                activity.bankList!!.add(bankItem)
                            }

                            // Each bank object carries its id in BKID and its name in BKNM.
                            bankListObjectss = bankListJSONArray.getJSONObject(i)
                            val bankItem = BankItem()
                            bankItem.id = bankListObjectss.getInt("BKID")
                            bankItem.name = bankListObjectss.getString("BKNM")
                            activity.bankList!!.add(bankItem)
                            i++
                        }
                    } else if (jsonData is JSONObject) {
                        val bankListObjectss = json.getJSONObject("STMSG")
                        val bankItem = BankItem()
                        bankItem.id = bankListObjectss.getInt("BKID")
                        bankItem.name = bankListObjectss.getString("BKNM")
                        activity.bankList!!.add(bankItem)
                    }

                    // The list is empty here when STMSG is an empty array or neither an array
                    // nor an object. In that case the bank name label is hidden.
                    if (activity.bankList != null && activity.bankList!!.size > 0) {

                        val adapter = BankListAdapter(activity, activity.bankList!!)
                        (activity.findCachedView(R.id.rv_bankList) as RecyclerView).layoutManager =
                            LinearLayoutManager(
                                activity,
                                RecyclerView.VERTICAL,
                                false
                            )
                        (activity.findCachedView(R.id.rv_bankList) as RecyclerView).itemAnimator =
                            DefaultItemAnimator()
                        (activity.findCachedView(R.id.rv_bankList) as RecyclerView).adapter =
                            adapter

                        (activity.findCachedView(R.id.txt_bankname) as TextView).visibility =
                            View.VISIBLE
                    } else {
                        (activity.findCachedView(R.id.txt_bankname) as TextView).visibility =
                            View.GONE
                    }
                } else {
                    MainActivity.showAlert(
                        R.drawable.nperror, activity, json.getString("STMSG")
                    )
                }
            } catch (e: JSONException) {
                // A missing STCODE, BKID or BKNM lands here. The error is only printed, bankList
                // keeps the entries added before the failure, and the views are left unchanged.
                e.printStackTrace()
            }

        }
    }
}
