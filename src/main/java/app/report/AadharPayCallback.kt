package app.report

import android.content.Context
import app.adapter.ReportAdapter3
import com.elnolio.R
import org.json.JSONObject

/** Reply of the agent 2FA status check before Aadhaar Pay: routes like the AEPS tile, to the Aadhaar Pay page. */
class AadharPayCallback(private val adapter: ReportAdapter3) : (JSONObject) -> Unit {
    override fun invoke(reply: JSONObject) {
        ReportAdapter3.handleResponse(adapter, reply, (adapter.host as Context).getString(R.string.aadharpay))
    }
}
