package app.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.ExpandedFormBinding
import app.dispatch3.TypedDelegate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the lookup lists a form reads from Room (members, operators, payment modes); filled by
 * collectField1 / collectFields through the collectors below.
 */
open class ReceiptViewModel(@JvmField val repository: TypedDelegate) : ViewModel() {
    @JvmField val members = MutableLiveData<Any?>()
    @JvmField val operators = MutableLiveData<Any?>()
    @JvmField val paymentModes = MutableLiveData<Any?>()
}

/** Posts each member list emitted by the repository. */
class ReceiptFlowCollector(private val owner: ReceiptViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.members.postValue(value)
    }
}

/** Posts each operators (kind 0) or payment-mode (other kinds) list for the form of binding. */
class FormOptionsCollector(
    private val owner: ReceiptViewModel,
    @JvmField val binding: ExpandedFormBinding,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (if (kind == 0) owner.operators else owner.paymentModes).postValue(value)
    }
}
