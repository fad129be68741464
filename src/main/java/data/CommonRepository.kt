package data

import app.database.DaoQuery
import app.database.DbDao
import app.database.write
import androidx.room.coroutines.createFlow
import com.elnolio.activity.ParentActivity
import kotlinx.coroutines.flow.Flow
import models.MemberModel
import models.StateModel

/**
 * Merged class. CommonRepository(dao): the screens' Room repository (ParentActivity.cmnRepository),
 * holding the app DAO. CommonRepository(kind, activity): callback of the UPI-ATM onboarding sheet
 * (kind 6), which reports back to the activity.
 */
class CommonRepository private constructor(@JvmField val dao: Any?, val kind: Int, private val activity: ParentActivity?) {
    constructor(dao: Any?) : this(dao, -1, null)
    constructor(kind: Int, activity: ParentActivity) : this(null, kind, activity)

    /** All stored members (table MemberModel) and states (table StateModel), re-emitted when the table changes. */
    @Suppress("UNCHECKED_CAST")
    fun queryAllMembers(): Flow<List<MemberModel>> =
        createFlow((dao as DbDao).database, false, arrayOf("MemberModel"), DaoQuery(4)) as Flow<List<MemberModel>>

    @Suppress("UNCHECKED_CAST")
    fun queryStateModels(): Flow<List<StateModel>> =
        createFlow((dao as DbDao).database, false, arrayOf("StateModel"), DaoQuery(1)) as Flow<List<StateModel>>

    /** Stored payment modes (table PaymentMode) for the top-up request screen. */
    @Suppress("UNCHECKED_CAST")
    fun queryPaymentModes(): Flow<List<models.PaymentMode>> =
        createFlow((dao as DbDao).database, false, arrayOf("paymentMode"), DaoQuery(5)) as Flow<List<models.PaymentMode>>

    /** Kind 6: the sheet's step went through; the next UPI-ATM KYC status request shows the next step. */
    fun nextStep() = activity!!.requestUpiKycStatus()

    /** Empties table MemberModel before a fresh member list is saved. */
    suspend fun clearTopupStates() {
        (dao as DbDao).write(DaoQuery(6))
    }
}
