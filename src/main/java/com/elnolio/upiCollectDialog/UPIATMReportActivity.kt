/*
 * Requests a report over the network and shows it. onCreate reads NavData, binds the list, error
 * text and filter button, and sends the first request. The filter button repeats that request with
 * the same params. fetchReport checks that the active network has internet capability, shows a
 * loading dialog, builds an MRREQ request containing stored credentials, encrypts it with Crypto,
 * posts it and hands the reply to ResponseListener. showMessage toggles between the list and the
 * error text.
 */
package com.elnolio.upiCollectDialog

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.DialogHelper
import com.androidnetworking.AndroidNetworking
import app.menu.click.ResponseListener
import navigation.NavData
import app.security.Crypto
import app.util.AppHolder as PrefsHolder
import com.elnolio.R
import com.elnolio.activity.ParentActivity
import java.util.HashMap

open class UPIATMReportActivity : ParentActivity() {
    val word = ArrayList<Any?>()
    lateinit var russain: RecyclerView
    lateinit var tvError: TextView

    /**
     * The method is final, so subclasses of this open class cannot change the startup sequence.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upiatmreport)
        var navData: NavData? = null
        // The cast throws if NAV_DATA is absent or is not a NavData.
        navData = getIntent().getSerializableExtra("NAV_DATA") as NavData

        russain = findViewById(R.id.rvReport)
        tvError = findViewById(R.id.tvError)
        val btnFilter: Button = findViewById(R.id.btnFilter)
        btnFilter.setOnClickListener { fetchReport(navData!!.params) } // filter values come with NAV_DATA: reload them

        fetchReport(navData.params)
    }

    /**
     * All five keys are required: a missing one makes !! throw before the try block, so that
     * exception is not caught here.
     */
    fun fetchReport(map: HashMap<String, Any?>) {
        val fromDate = map["KEY_FROM_DT"]!!.toString()
        val toDate = map["KEY_TO_DT"]!!.toString()
        val status = map["KEY_STATUS"]!!.toString()
        val trnNo = map["KEY_TRN_NO"]!!.toString()
        val sender = map["KEY_SENDER"]!!.toString()
        try {
            val cm: ConnectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo: Network? = cm.getActiveNetwork()
            val capabilities: NetworkCapabilities? =
                if (networkInfo != null) cm.getNetworkCapabilities(networkInfo) else null
            val isOnline: Boolean =
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // When the active network is missing or lacks internet capability, the method returns
            // without a request, a loader or a message.
            if (isOnline) {
                DialogHelper.showLoading(this)


                // The mobile number and SMS password come from stored preferences and default to
                // empty strings. If PrefsHolder.instance is null, the IllegalStateException is
                // caught by the handler below.
                val requestContent = "<MRREQ><REQTYPE>NPUATRP</REQTYPE><MOBILENO>" +
                        (PrefsHolder.instance ?: throw IllegalStateException("Call init() first")).prefs.getString(
                            "key_mob",
                            ""
                        ) +
                        "</MOBILENO><SMSPWD>" +
                        (PrefsHolder.instance ?: throw IllegalStateException("Call init() first")).prefs.getString(
                            "key_sms_pass",
                            ""
                        ) +
                        "</SMSPWD><FDT>" + fromDate + "</FDT><TDT>" + toDate + "</TDT><ST>" + status + "</ST><TRNID>" +
                        trnNo +
                        "</TRNID><CMNO>" + sender + "</CMNO></MRREQ>"

                // The service method name is passed to Crypto.encrypt together with the request
                // text. The encrypted string is then sent as bytes, using Kotlin's UTF-8 default.
                val data = (Crypto.encrypt(
                    requestContent,
                    "NPP_UPIATMTransactionReport"
                )).toByteArray()

                var request = AndroidNetworking.post("https://www.service.example/mRechargeWSA/AppService.asmx")
                request.setContentType("application/soap+xml")
                request.setBody(data)
                request.setMethod(3)
                // The reply is delivered to a ResponseListener created with code 7 and this
                // activity.
                request.execute()
                    .subscribe(
                        ResponseListener(
                            7,
                            this
                        )
                    )

            }
        } catch (e: java.lang.Exception) {
            // Failures in connectivity checks, preference reads, encryption and request setup are
            // only printed, so the screen gets no error message.
            e.printStackTrace()
        }
    }

    /**
     * With error true, the list is hidden and tvError shows the no_data_emoji string above msg.
     * Otherwise the list is shown and tvError is hidden while still receiving the text.
     */
    fun showMessage(msg: String, error: Boolean = false) {
        if (error) {
            tvError.visibility = View.VISIBLE
            russain.visibility = View.GONE
            tvError.text = "${getString(R.string.no_data_emoji)}\n$msg"
        } else {
            tvError.visibility = View.GONE
            russain.visibility = View.VISIBLE
            tvError.text = msg
        }
    }
}
