/*
 * Shows the status of one complaint. onCreate builds the views by hand, reads the navigation
 * extras, sends one status request through the ApiClient view model and hands both the response
 * and filter-button clicks to ComplaintStatusCallback instances, in modes 0 and 1. The request
 * carries either the complaint id and date from the extras or, when the KEY_NOT_REM flag is true,
 * blank values. showMessage switches the screen between the list and an error text.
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
import app.binding.RecyclerLayoutBinding
import app.menu.click.ClickListenerWrapper
import com.elnolio.R
import handlers.ComplaintStatusCallback
import app.handlers.DelegatingCallback
import navigation.NavData
import service.ServiceType

class ComplaintStatusActivity : ParentActivity() {

    lateinit var binding: RecyclerLayoutBinding
    val viewModel: ApiClient by viewModels()
    var adapter: ReportAdapter? = null
    val complaints = ArrayList<Any>()

    fun fetchComplaintStatus(cid: String, cdate: String) {
        complaints.clear()
        // The values are inserted into the tags as given; for cid C1 and an empty cdate the body
        // is <REQTYPE>CMS</REQTYPE><CID>C1</CID><CDATE></CDATE>.
        val xml = "<REQTYPE>CMS</REQTYPE><CID>$cid</CID><CDATE>$cdate</CDATE>"
        viewModel.request(this, xml, "GetComplaintStatus", ServiceType.SERVICE)
    }

    fun loadFromExtras(extraData: HashMap<String, Any?>) {
        // The cast throws if KEY_NOT_REM is missing or not a Boolean, so every caller must put
        // that flag in the extras.
        val fromNot = extraData["KEY_NOT_REM"] as Boolean
        val hasData = fromNot

        // When the flag is true, the id and date extras are never read and both values go out
        // blank.
        if (hasData) {
            fetchComplaintStatus("", "")
            return
        }

        // toString on a missing entry yields the text null, which is then sent as the value.
        val complaintDate = extraData["KEY_COMP_DT"].toString()
        val complaintId = extraData["KEY_COMP_ID"].toString()

        fetchComplaintStatus(complaintId, complaintDate)
    }

    /**
     * When state is true there is no data: the list hides and the text shows the no-data emoji, a
     * newline, then msg. When it is false, the list shows and msg is only stored in the hidden
     * text view.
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
        val view = layoutInflater.inflate(R.layout.activity_complaint_status, null, false)
        // Before each lookup, id is set to that view's id. If a lookup returns null, the exception
        // at the end names that view.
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
                    binding = RecyclerLayoutBinding(layout, button, recyclerView, textView)
                    setContentView(binding.root)

                    // From API 33 the typed overload is used, and below it the untyped result is
                    // cast. In both cases the !! throws if NAV_DATA is absent.
                    val data = (if (Build.VERSION.SDK_INT >= 33) {
                        intent.getSerializableExtra("NAV_DATA", NavData::class.java)
                    } else {
                        intent.getSerializableExtra("NAV_DATA") as? NavData
                    })!!
                    loadFromExtras(data.extraData)

                    binding.button.setOnClickListener(ClickListenerWrapper(1, ComplaintStatusCallback(this, 1)))
                    setToolbarTitle("${data.title}")

                    viewModel.response.observe(this, DelegatingCallback(ComplaintStatusCallback(this, 0), 2))
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
