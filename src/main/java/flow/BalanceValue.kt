package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** The account balance text as a state flow (SessionPrefs.balanceProperty). */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class BalanceValue(flow: MutableStateFlow<String>) : MutableStateFlow<String> by flow

/** Read-only view of the balance (SessionPrefs.balanceHolder); collectors use sink. */
class BalanceFlow(@JvmField val sink: BalanceValue)

object BalanceFactory {
    @JvmStatic
    fun create(value: String): BalanceValue = BalanceValue(MutableStateFlow(value))
}
