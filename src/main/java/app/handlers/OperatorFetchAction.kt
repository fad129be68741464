package app.handlers

import app.session.BeneficiaryFieldKeys
import com.elnolio.activity.UtilityBillActivity
import merchant.mr.ApiClient
import service.ServiceType

/**
 * Runs once the location is known: sends the bill fetch (verify) request for the selected biller
 * with the form payload "id|value$id|value". The reply is handled by UtilityBillCallback (FETCH).
 */
class OperatorFetchAction(
    private val activity: UtilityBillActivity,
    private val payload: String,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val operator = activity.selectedOperator ?: return
        activity.currentStage = FieldType.FETCH
        val xml = "<REQTYPE>UBBV</REQTYPE><SID>" + operator.serviceID + "</SID><DATA>" + payload +
            "</DATA><LO>" + BeneficiaryFieldKeys.lo + "</LO><LA>" + BeneficiaryFieldKeys.la +
            "</LA><GA>" + BeneficiaryFieldKeys.ga + "</GA>"
        ApiClient.sendRequest(activity.getViewModel(), activity, xml, "UB_BillVerify", ServiceType.SERVICE, true, 32)
    }
}
