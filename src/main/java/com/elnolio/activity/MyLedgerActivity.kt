/*
 * Shows a member ledger or a discount ledger. onCreate builds the views, attaches the response
 * observer, reads the navigation type and the filter extras, then sends one request whose body and
 * method name depend on navigationType2. Responses and filter-button clicks go to MyLedgerCallback
 * instances in modes 0 and 1. showMessage toggles between the list and an error text, and items is
 * cleared before each request.
 */
package com.elnolio.activity

import app.adapter.ReportAdapter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import merchant.mr.ApiClient
import app.binding.ListContentBinding
import app.menu.click.ClickListenerWrapper
import com.elnolio.R
import app.handlers.DelegatingCallback
import app.handlers.MyLedgerCallback
import navigation.NavData
import service.ServiceType
import app.session.NavigationType

class MyLedgerActivity : ParentActivity() {

    lateinit var binding: ListContentBinding
    val viewModel: ApiClient by viewModels()
    @JvmField var adapter: ReportAdapter? = null
    @JvmField val items = ArrayList<Any>()
    /**
     * Defaults to LEDGER. onCreate overwrites it from KEY_NAV_TYPE before the first fetchLedger
     * call, which reads it twice.
     */
    @JvmField var navigationType2: NavigationType = NavigationType.LEDGER


    fun fetchLedger(extraData: HashMap<String, Any?>) {
        // Each extra becomes text through toString, so a missing key puts the word null into the
        // request.
        val fdt = extraData["KEY_FROM_DT"].toString()
        val tdt = extraData["KEY_TO_DT"].toString()
        val memberCode = extraData["KEY_MCODE"].toString()
        val walletType = extraData["KEY_WTYPE"].toString()

        items.clear()
        val xml: String
        // LEDGER and any other type share one body, and only DISC_LEDGER differs: it sends an
        // empty MEMBERCODE and no WT tag. Example: member code M1 and wallet W under LEDGER give
        // <MEMBERCODE>M1</MEMBERCODE> and <WT>W</WT> around the two date tags.
        when (navigationType2) {
            NavigationType.LEDGER -> xml =
                "<REQTYPE>LEDGER</REQTYPE><MEMBERCODE>$memberCode</MEMBERCODE><FDT>$fdt</FDT><TDT>$tdt</TDT><WT>$walletType</WT>"

            NavigationType.DISC_LEDGER -> {
                xml =
                    "<REQTYPE>DLEDGER</REQTYPE><MEMBERCODE></MEMBERCODE><FDT>$fdt</FDT><TDT>$tdt</TDT>"
            }

            else -> xml =
                "<REQTYPE>LEDGER</REQTYPE><MEMBERCODE>$memberCode</MEMBERCODE><FDT>$fdt</FDT><TDT>$tdt</TDT><WT>$walletType</WT>"
        }
        // The method name follows the same split. DISC_LEDGER pairs the DLEDGER body with
        // GetMemberDiscLedger, and every other type uses GetMemberLedger.
        val apiType = when (navigationType2) {
            NavigationType.LEDGER -> "GetMemberLedger"
            NavigationType.DISC_LEDGER -> "GetMemberDiscLedger"
            else -> "GetMemberLedger"
        }

        viewModel.request(this, xml, apiType, ServiceType.SERVICE)
    }

    /**
     * When state is true the list hides and msg is shown after the no-data emoji and a newline.
     * When it is false the list shows and the text view is hidden.
     */
    fun showMessage(msg: String, state: Boolean) {
        if (state) {
            binding.textView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.textView.text = "${getString(R.string.no_data_emoji)}\n$msg"
        } else {
            binding.textView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.textView.text = msg
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_my_ledger, null, false)
        // id always names the view being looked up, so the exception below reports the first view
        // that is missing.
        var id = R.id.btnFilter
        val button = ViewBindings.findChildViewById<Button>(view, R.id.btnFilter)
        if (button != null) {
            val layout = view as LinearLayout
            id = R.id.rvReport
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvReport)
            if (recyclerView != null) {
                id = R.id.tvError
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.tvError)
                if (textView != null) {
                    binding = ListContentBinding(layout, button, recyclerView, textView)
                    setContentView(binding.root)

                    // The observer is registered before fetchLedger sends the first request.
                    viewModel.response.observe(this, DelegatingCallback(MyLedgerCallback(this, 0), 9))

                    val navData = (if (Build.VERSION.SDK_INT >= 33) {
                        intent.getSerializableExtra("NAV_DATA", NavData::class.java)
                    } else {
                        intent.getSerializableExtra("NAV_DATA") as? NavData
                    })!!
                    // The cast throws if KEY_NAV_TYPE is missing or of another type. It has to run
                    // before fetchLedger, which picks the body and the method from this value.
                    navigationType2 = navData.extraData["KEY_NAV_TYPE"] as NavigationType
                    setToolbarTitle("${navData.title}")
                    fetchLedger(navData.extraData)
                    // Filter clicks reach MyLedgerCallback in mode 1 through the click wrapper.
                    binding.button.setOnClickListener(ClickListenerWrapper(1, MyLedgerCallback(this, 1)))
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
