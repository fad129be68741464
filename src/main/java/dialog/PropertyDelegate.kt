package dialog

import androidx.lifecycle.lifecycleScope
import app.handlers.ApiCallback
import app.handlers.fetchAccountState
import app.session.ApiCallType
import com.elnolio.activity.TopTransMemDebActivity
import com.elnolio.customViews.CommonSpinnerView
import kotlinx.coroutines.launch
import models.MemberModel

/**
 * Call-type callback of the top-up transfer / member debit screen (kind 9): once the member list is stored, the
 * member spinner is filled with "firm (code)" labels and member codes.
 */
class PropertyDelegate(private val kind: Int, private val activity: TopTransMemDebActivity) : ApiCallback {
    override fun onCallType(apiCallType: ApiCallType) {
        if (apiCallType != ApiCallType.MEM_LIST && apiCallType != ApiCallType.MEM_LIST_PROGRESS) return
        activity.lifecycleScope.launch {
            activity.fetchAccountState { list ->
                val members = (list as? List<*>).orEmpty().filterIsInstance<MemberModel>()
                (activity.binding.ninthView as CommonSpinnerView).setItems(
                    members.map { "${it.firmName} (${it.memberCode})" }, members.map { it.memberCode }, "Select Member"
                )
            }
        }
    }
}
